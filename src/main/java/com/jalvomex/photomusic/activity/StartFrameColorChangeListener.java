/*
 * Applies each color picked on the seek bar to the start frame's selected text view, and does
 * nothing while no text is selected.
 */
package com.jalvomex.photomusic.activity;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

final class StartFrameColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    final StartFrameFrag startFrame;

    StartFrameColorChangeListener(StartFrameFrag frag) {
        startFrame = frag;
    }

    @Override
    public final void onColorChangeListener(int color) {
        if (startFrame.selectedText != null) {
            startFrame.selectedText.setTextColor(color);
        }
    }
}
