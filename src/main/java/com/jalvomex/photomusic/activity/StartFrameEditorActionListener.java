package com.jalvomex.photomusic.activity;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.videoleap.video.maker.sella1.R;

final class StartFrameEditorActionListener implements TextView.OnEditorActionListener {
    final StartFrameFrag startFrame;

    StartFrameEditorActionListener(StartFrameFrag frag) {
        startFrame = frag;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false so default handling still
        // runs.
        if (i != 6) {
            return false;
        }
        if (!textView.getText().toString().isEmpty()) {
            startFrame.hideKeyboard(textView);
            StartFrameFrag.addText(startFrame, textView.getText().toString());
            // 8 is View.GONE. The input is hidden and cleared after its text has been added.
            startFrame.titleInput.setVisibility(8);
            startFrame.titleInput.setText("");
        } else {
            startFrame.hideKeyboard(textView);
            Toast.makeText(startFrame.getActivity(), R.string.please_add_some_text, 0).show();
        }
        // Returning true consumes the Done action.
        return true;
    }
}
