package com.jalvomex.photomusic.activity;

final class StartFrameColorChangeListener implements com.rtugeek.android.colorseekbar.a {
    final StartFrameFrag startFrame;

    StartFrameColorChangeListener(StartFrameFrag frag) {
        startFrame = frag;
    }

    @Override
    public final void a(int i) {
        // Color changes are ignored until a text has been picked and apply only to that text.
        if (startFrame.selectedText != null) {
            startFrame.selectedText.setTextColor(i);
        }
    }
}
