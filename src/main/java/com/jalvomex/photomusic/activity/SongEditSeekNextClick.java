package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditSeekNextClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditSeekNextClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing unless playing. playStartOffset is added to the player position before it
        // is converted to pixels.
        if (songEdit.isPlaying) {
            songEdit.startPos = songEdit.waveformView.millisecsToPixels(songEdit.player.getCurrentPosition() + songEdit.playStartOffset);
            songEdit.updateDisplay();
        }
    }
}
