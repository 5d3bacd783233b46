package com.jalvomex.photomusic.activity;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    final ImaActEditor owner;

    ShowKeyboardRunnable(ImaActEditor editVar) {
        this.owner = editVar;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.owner.getSystemService("input_method")).showSoftInput(this.owner.textInput, 0);
    }
}
