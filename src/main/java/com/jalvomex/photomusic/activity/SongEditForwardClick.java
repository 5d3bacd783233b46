package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditForwardClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditForwardClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // While playing, jumps forward 5000 ms but not past playEnd. For example, 9000 with an
        // end of 12000 lands on 12000.
        if (songEdit.playing) {
            int i = songEdit.player.getCurrentPosition() + 5000;
            if (i > songEdit.playEnd) {
                i = songEdit.playEnd;
            }
            songEdit.player.seekTo(i);
            return;
        }
        // When not playing, focuses the end marker instead.
        songEdit.endMarker.requestFocus();
        songEdit.onMarkerReleased(songEdit.endMarker);
    }
}
