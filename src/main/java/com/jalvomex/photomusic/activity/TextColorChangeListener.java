/*
 * Applies each color picked on the seek bar to the currently selected text view; picks made while
 * no text view is selected are ignored.
 */
package com.jalvomex.photomusic.activity;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

final class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    final ImaActEditor owner;

    TextColorChangeListener(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorChangeListener(int color) {
        if (this.owner.selectedTextView != null) {
            this.owner.selectedTextView.setTextColor(color);
        }
    }
}
