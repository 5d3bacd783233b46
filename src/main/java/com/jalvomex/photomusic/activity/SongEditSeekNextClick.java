package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditSeekNextClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditSeekNextClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing unless playing. playOffset is added to the player position before it
        // is converted to pixels.
        if (songEdit.playing) {
            songEdit.startPos = songEdit.waveform.millisecsToPixels(songEdit.player.getCurrentPosition() + songEdit.playOffset);
            songEdit.refreshLayout();
        }
    }
}
