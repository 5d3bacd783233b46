/*
 * Asks the input method service to show the soft keyboard for the editor's text input, with no
 * extra flags.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    final ImaActEditor owner;

    ShowKeyboardRunnable(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.owner.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.owner.textInput, 0);
    }
}
