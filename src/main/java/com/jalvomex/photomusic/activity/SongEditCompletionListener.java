/*
 * Stops the song editor's playback when the player reaches the end of its track. The callback is
 * synchronized on this listener instance.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

final class SongEditCompletionListener implements MediaPlayer.OnCompletionListener {
    final SongActEdit songEdit;

    SongEditCompletionListener(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
        songEdit.stopPlayback();
    }
}
