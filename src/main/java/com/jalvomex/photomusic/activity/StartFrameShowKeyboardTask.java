/*
 * Opens the soft keyboard on the start frame's title input. The fragment must be attached, because
 * the input service is reached through getActivity().
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class StartFrameShowKeyboardTask implements Runnable {
    final StartFrameFrag startFrame;

    StartFrameShowKeyboardTask(StartFrameFrag frag) {
        startFrame = frag;
    }

    @Override
    public final void run() {
        ((InputMethodManager) startFrame.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(startFrame.titleInput, 0);
    }
}
