package com.jalvomex.photomusic.activity;

import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for the end frame's title input.
 */
final class EndFrameShowKeyboardTask implements Runnable {
    final EndFrameFrag endFrame;

    EndFrameShowKeyboardTask(EndFrameFrag frag) {
        endFrame = frag;
    }

    @Override
    public final void run() {
        ((InputMethodManager) endFrame.getActivity().getSystemService("input_method")).showSoftInput(endFrame.titleInput, 0);
    }
}
