/*
 * Reads a melody's length in milliseconds into its MusicTrack once the MediaPlayer is prepared. It
 * then stops and releases that player.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.model.MusicTrack;

final class MelodyPreparedListener implements MediaPlayer.OnPreparedListener {
    MelodyPreparedListener(PreAct preAct, MusicTrack musicTrack) {
        this.preAct = preAct;
        this.musicTrack = musicTrack;
    }

    public final void onPrepared(MediaPlayer mp) {
        musicTrack.duration = mp.getDuration();
        mp.stop();
        mp.release();
    }

    final PreAct preAct;
    final MusicTrack musicTrack;
}
