package com.jalvomex.photomusic.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SongTextWatcher implements TextWatcher {
    SongTextWatcher(SongActEdit before1) {
        songActEdit = before1;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        // Only the focused field is parsed, so changes made to the unfocused field are not read
        // back.
        if (songActEdit.startInput.hasFocus()) {
            try {
                // Partial input such as "" or "." throws NumberFormatException and is ignored,
                // keeping the previous value.
                songActEdit.startValue = songActEdit.timeConverter.convert(Double.parseDouble(songActEdit.startInput.getText().toString()));
                songActEdit.updateTimes();
            } catch (NumberFormatException e) {
            }
        }
        if (songActEdit.endInput.hasFocus()) {
            try {
                songActEdit.endValue = songActEdit.timeConverter.convert(Double.parseDouble(songActEdit.endInput.getText().toString()));
                songActEdit.updateTimes();
            } catch (NumberFormatException e) {
            }
        }
    }

    final SongActEdit songActEdit;
}
