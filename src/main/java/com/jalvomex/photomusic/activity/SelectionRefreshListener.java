/*
 * On any item selection, redraws the whole selection list; the clicked view is not used and the
 * count label is left unchanged.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

import com.jalvomex.photomusic.adapter.ItemSelectListener;

final class SelectionRefreshListener implements ItemSelectListener {
    final ImaActSelection owner;

    SelectionRefreshListener(ImaActSelection owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelect(View view) {
        this.owner.selectionAdapter.notifyDataSetChanged();
    }
}
