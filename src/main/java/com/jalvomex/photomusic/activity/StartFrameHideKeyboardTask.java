/*
 * Hides the soft keyboard for the window of the given view, using the view's context and window
 * token.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class StartFrameHideKeyboardTask implements Runnable {
    final StartFrameFrag startFrame;
    final View view;

    StartFrameHideKeyboardTask(StartFrameFrag frag, View view) {
        startFrame = frag;
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
