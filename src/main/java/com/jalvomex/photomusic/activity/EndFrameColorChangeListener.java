package com.jalvomex.photomusic.activity;

final class EndFrameColorChangeListener implements com.rtugeek.android.colorseekbar.a {
    final EndFrameFrag endFrame;

    EndFrameColorChangeListener(EndFrameFrag frag) {
        endFrame = frag;
    }

    @Override
    public final void a(int i) {
        // Color changes are ignored until a text has been picked.
        if (endFrame.selectedText != null) {
            endFrame.selectedText.setTextColor(i);
        }
    }
}
