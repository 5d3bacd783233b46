/*
 * Turns the editor's text field into a new text item when the keyboard's action key is pressed.
 * Blank input closes the keyboard and shows a hint; otherwise the text is added to the editor.
 */
package com.jalvomex.photomusic.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.videoleap.video.maker.sella1.R;

final class TextEditorActionListener implements TextView.OnEditorActionListener {
    final ImaActEditor owner;

    TextEditorActionListener(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Only action id 6 is handled here; returning false for any other id lets the default
        // handling run.
        if (i != 6) {
            return false;
        }
        // Text made only of whitespace counts as empty.
        if (view.getText().toString() == null || view.getText().toString().trim().length() <= 0) {
            this.owner.closeInput(view);
            Toast.makeText(this.owner, R.string.please_add_some_text, Toast.LENGTH_SHORT).show();
            return true;
        }
        this.owner.closeInput(view);
        ImaActEditor.addText(this.owner, view.getText().toString());
        // The field is hidden and cleared so the next entry starts empty.
        this.owner.textInput.setVisibility(View.GONE);
        this.owner.textInput.setText("");
        return true;
    }
}
