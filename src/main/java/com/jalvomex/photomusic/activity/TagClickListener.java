/*
 * Opens the image at the clicked view's position for editing; the view's tag must be a String of
 * digits, or the cast or the parse throws.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

import com.jalvomex.photomusic.adapter.ItemSelectListener;

final class TagClickListener implements ItemSelectListener {
    final ImaActEdit owner;

    TagClickListener(ImaActEdit owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelect(View view) {
        this.owner.editImage(Integer.parseInt((String) view.getTag()));
    }
}
