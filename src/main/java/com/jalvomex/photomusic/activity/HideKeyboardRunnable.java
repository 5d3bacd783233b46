/*
 * Hides the soft keyboard for the window that holds the given view, reaching the input method
 * service through that view's context.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardRunnable implements Runnable {
    final ImaActEditor owner;
    final View view;

    HideKeyboardRunnable(ImaActEditor editor, View view) {
        this.owner = editor;
        this.view = view;
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
     */
    @Override
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
