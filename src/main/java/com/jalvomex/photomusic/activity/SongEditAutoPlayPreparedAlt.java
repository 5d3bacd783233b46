/*
 * Does the same as the other auto-play listener: when preparation completes, it starts the preview
 * player taken from songEdit through the static accessor.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

final class SongEditAutoPlayPreparedAlt implements MediaPlayer.OnPreparedListener {
    final SongActEdit firstEdit;
    final SongActEdit songEdit;

    SongEditAutoPlayPreparedAlt(SongActEdit firstEdit, SongActEdit songEdit) {
        this.firstEdit = firstEdit;
        this.songEdit = songEdit;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        SongActEdit.getPreviewPlayer(songEdit).start();
    }
}
