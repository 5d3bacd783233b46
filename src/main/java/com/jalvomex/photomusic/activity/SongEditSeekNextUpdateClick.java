package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditSeekNextUpdateClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditSeekNextUpdateClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // Sets the end marker at the playhead, then pauses. Does nothing when not playing.
        if (songEdit.isPlaying) {
            songEdit.endPos = songEdit.waveformView.millisecsToPixels(songEdit.player.getCurrentPosition() + songEdit.playStartOffset);
            songEdit.updateDisplay();
            songEdit.handlePause();
        }
    }
}
