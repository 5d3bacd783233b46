/*
 * Handles the Done key on the start frame's title input. Non-empty text is added to the frame;
 * empty text shows a toast asking for some.
 */
package com.jalvomex.photomusic.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.videoleap.video.maker.sella1.R;

final class StartFrameEditorActionListener implements TextView.OnEditorActionListener {
    final StartFrameFrag startFrame;

    StartFrameEditorActionListener(StartFrameFrag frag) {
        startFrame = frag;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any action but done returns false so default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Text that is only spaces counts as non-empty here.
        if (!textView.getText().toString().isEmpty()) {
            startFrame.hideKeyboard(textView);
            StartFrameFrag.addText(startFrame, textView.getText().toString());
            // The input is hidden and cleared after its text has been added.
            startFrame.titleInput.setVisibility(View.GONE);
            startFrame.titleInput.setText("");
        } else {
            // The keyboard is hidden in both branches, so the toast is not covered by the
            // keyboard.
            startFrame.hideKeyboard(textView);
            Toast.makeText(startFrame.getActivity(), R.string.please_add_some_text, Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the Done action.
        return true;
    }
}
