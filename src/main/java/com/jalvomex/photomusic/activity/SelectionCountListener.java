package com.jalvomex.photomusic.activity;

import android.view.View;

import com.jalvomex.photomusic.adapter.ItemSelectListener;

final class SelectionCountListener implements ItemSelectListener {
    final ImaActSelection owner;

    SelectionCountListener(ImaActSelection owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelect(View view) {
        // Refreshes the count from selectionData.selectedImages, then redraws the selection list instead
        // of the done list.
        this.owner.selectedCountView.setText(String.valueOf(this.owner.selectionData.selectedImages.size()));
        this.owner.selectionAdapter.notifyDataSetChanged();
    }
}
