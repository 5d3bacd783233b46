/*
 * Reads a track's length once its MediaPlayer is prepared, stores it in the MusicTrack, then stops
 * and releases the player. Duration is in milliseconds.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.model.MusicTrack;

final class DurationPreparedListener implements MediaPlayer.OnPreparedListener {
    DurationPreparedListener(PreActThemeThread previewBase, MusicTrack musicTrack) {
        this.previewBase = previewBase;
        this.musicTrack = musicTrack;
    }

    public final void onPrepared(MediaPlayer mp) {
        musicTrack.duration = mp.getDuration();
        mp.stop();
        mp.release();
    }

    final PreActThemeThread previewBase;
    final MusicTrack musicTrack;
}
