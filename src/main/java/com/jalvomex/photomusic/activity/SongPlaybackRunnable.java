/*
 * Polls song preview playback once a second. When the position reaches the range seek bar's
 * selected maximum, it stops the preview, switches the icon back to play, and releases and clears
 * the player.
 */
package com.jalvomex.photomusic.activity;

import android.util.Log;

import com.videoleap.video.maker.sella1.R;

final class SongPlaybackRunnable implements Runnable {
    SongPlaybackRunnable(SongActEdit songEdit, SongActEdit songActEdit) {
        this.songEdit = songEdit;
        this.songActEdit = songActEdit;
    }

    public final void run() {
        if (songEdit.previewPlayer != null) {
            Log.d("hhhhhh", SongActEdit.getPreviewPlayer(songActEdit).getCurrentPosition() + "________" + SongActEdit.getRangeSeekBar(songActEdit).getSelectedMaxValue());
            // stop once playback passes the selected end of the range
            if (SongActEdit.getPreviewPlayer(songActEdit).getCurrentPosition() >= ((Integer) SongActEdit.getRangeSeekBar(songActEdit).getSelectedMaxValue()).intValue()) {
                this.songEdit.previewPlaying = false;
                this.songEdit.playIcon.setImageResource(R.drawable.ic_media_play_dark);
                songEdit.previewPlayer.stop();
                songEdit.previewPlayer.reset();
                songEdit.previewPlayer.release();
                // Clearing the reference after release makes later ticks skip the null check
                // instead of touching a released player.
                SongActEdit.clearPreviewPlayer(songEdit);
            }
        }

        // The task reposts itself every 1000 ms in every case, even after the player is gone,
        // until its callbacks are removed from the handler.
        songEdit.handler.postDelayed(this, 1000);
    }

    final SongActEdit songEdit;
    final SongActEdit songActEdit;
}
