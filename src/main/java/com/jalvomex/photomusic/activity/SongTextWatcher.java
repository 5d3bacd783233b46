/*
 * Turns typed start and end times into waveform pixel positions. Only the field that has focus is
 * applied, which keeps the code's own text updates from feeding back. Each parsed value goes
 * through refreshLayout.
 */
package com.jalvomex.photomusic.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SongTextWatcher implements TextWatcher {
    SongTextWatcher(SongActEdit songActEdit) {
        this.songActEdit = songActEdit;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        if (songActEdit.startText.hasFocus()) {
            try {
                // Input is read as seconds, so "2.5" sets startPos to secondsToPixels(2.5).
                songActEdit.startPos = songActEdit.waveform.secondsToPixels(Double.parseDouble(songActEdit.startText.getText().toString()));
                songActEdit.refreshLayout();
            } catch (NumberFormatException e) {
            }
        }
        if (songActEdit.endText.hasFocus()) {
            try {
                // The same conversion applies to the end field; unparseable text leaves endPos
                // unchanged.
                songActEdit.endPos = songActEdit.waveform.secondsToPixels(Double.parseDouble(songActEdit.endText.getText().toString()));
                songActEdit.refreshLayout();
            } catch (NumberFormatException e) {
            }
        }
    }

    final SongActEdit songActEdit;
}
