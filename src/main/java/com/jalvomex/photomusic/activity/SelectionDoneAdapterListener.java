package com.jalvomex.photomusic.activity;

import android.view.View;

import com.jalvomex.photomusic.adapter.ItemSelectListener;

final class SelectionDoneAdapterListener implements ItemSelectListener {
    final ImaActSelection owner;

    SelectionDoneAdapterListener(ImaActSelection owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelect(View view) {
        // The count comes from selectionData.selectedImages, so it reflects the list as it is now. The
        // done list is then redrawn.
        this.owner.selectedCountView.setText(String.valueOf(this.owner.selectionData.selectedImages.size()));
        this.owner.doneAdapter.notifyDataSetChanged();
    }
}
