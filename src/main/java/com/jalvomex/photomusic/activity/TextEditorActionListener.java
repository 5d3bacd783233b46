package com.jalvomex.photomusic.activity;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.videoleap.video.maker.sella1.R;

final class TextEditorActionListener implements TextView.OnEditorActionListener {
    final ImaActEditor owner;

    TextEditorActionListener(ImaActEditor editVar) {
        this.owner = editVar;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // 6 is IME_ACTION_DONE. Any other action returns false so default handling still runs.
        if (i != 6) {
            return false;
        }
        // Empty or whitespace-only text is rejected with a toast, and the keyboard is closed
        // anyway.
        if (view.getText().toString() == null || view.getText().toString().trim().length() <= 0) {
            this.owner.closeInput(view);
            Toast.makeText(this.owner, R.string.please_add_some_text, 0).show();
            return true;
        }
        this.owner.closeInput(view);
        ImaActEditor.addText(this.owner, view.getText().toString());
        // 8 is GONE. The field is hidden and cleared so the next entry starts empty.
        this.owner.textInput.setVisibility(8);
        this.owner.textInput.setText("");
        return true;
    }
}
