package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditForwardClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditForwardClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // While playing, jumps forward 5000 ms but not past playEndMsec. For example, 9000 with an
        // end of 12000 lands on 12000.
        if (songEdit.isPlaying) {
            int i = songEdit.player.getCurrentPosition() + 5000;
            if (i > songEdit.playEndMsec) {
                i = songEdit.playEndMsec;
            }
            songEdit.player.seekTo(i);
            return;
        }
        // When not playing, focuses the end marker instead.
        songEdit.endMarker.requestFocus();
        songEdit.focusMarker(songEdit.endMarker);
    }
}
