/*
 * Handles the keyboard's done action on the end-frame title input. Non-empty text is added to the
 * end frame, after which the input is hidden and cleared. Empty text only hides the keyboard and
 * shows a toast.
 */
package com.jalvomex.photomusic.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

final class EndFrameEditorActionListener implements TextView.OnEditorActionListener {
    EndFrameEditorActionListener(EndFrameFrag endFrameFrag) {
        this.endFrameFrag = endFrameFrag;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Any action but done returns false so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Whitespace-only text counts as non-empty and is added as it is.
            if (!textView.getText().toString().isEmpty()) {
                this.endFrameFrag.hideKeyboard(textView);
                EndFrameFrag.addText(this.endFrameFrag, textView.getText().toString());
                // The input is hidden and cleared only after the text has been added.
                this.endFrameFrag.titleInput.setVisibility(View.GONE);
                this.endFrameFrag.titleInput.setText("");
            } else {
                this.endFrameFrag.hideKeyboard(textView);
                Toast toast = Toast.makeText(this.endFrameFrag.getActivity(), "Please Add Some Text", Toast.LENGTH_SHORT);
                toast.show();
            }
            // Returning true marks the done action as handled in both branches, empty text
            // included.
            return true;
        } else {
            return false;
        }
    }

    final EndFrameFrag endFrameFrag;
}
