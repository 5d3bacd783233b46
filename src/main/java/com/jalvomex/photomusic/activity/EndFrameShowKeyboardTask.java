/*
 * Opens the soft keyboard on the end frame's title input. This needs the fragment to be attached,
 * because it reads the system service through getActivity().
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class EndFrameShowKeyboardTask implements Runnable {
    final EndFrameFrag endFrame;

    EndFrameShowKeyboardTask(EndFrameFrag frag) {
        endFrame = frag;
    }

    @Override
    public final void run() {
        ((InputMethodManager) endFrame.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(endFrame.titleInput, 0);
    }
}
