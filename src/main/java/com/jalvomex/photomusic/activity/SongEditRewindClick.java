package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditRewindClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditRewindClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // While playing, jumps back 5000 ms but not before playStart. For example, 7000 with a
        // start of 4000 lands on 4000.
        if (songEdit.playing) {
            int i = songEdit.player.getCurrentPosition() - 5000;
            if (i < songEdit.playStart) {
                i = songEdit.playStart;
            }
            songEdit.player.seekTo(i);
            return;
        }
        // When not playing, focuses the start marker instead.
        songEdit.startMarker.requestFocus();
        songEdit.onMarkerReleased(songEdit.startMarker);
    }
}
