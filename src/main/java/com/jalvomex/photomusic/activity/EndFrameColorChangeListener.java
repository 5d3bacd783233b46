/*
 * Applies each color picked on the seek bar to the text view the end-frame fragment currently has
 * selected, and does nothing while no text is selected.
 */
package com.jalvomex.photomusic.activity;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

final class EndFrameColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    final EndFrameFrag endFrame;

    EndFrameColorChangeListener(EndFrameFrag frag) {
        endFrame = frag;
    }

    @Override
    public final void onColorChangeListener(int color) {
        if (endFrame.selectedText != null) {
            endFrame.selectedText.setTextColor(color);
        }
    }
}
