package com.jalvomex.photomusic.activity;

import android.util.Log;

import com.videoleap.video.maker.sella1.R;

final class SongPlaybackRunnable implements Runnable {
    SongPlaybackRunnable(SongActEdit before1, SongActEdit after) {
        loopListener = before1;
        songActEdit = after;
    }

    public final void run() {
        if (loopListener.previewPlayer != null) {
            Log.d("hhhhhh", SongActEdit.getPreviewPlayer(songActEdit).getCurrentPosition() + "________" + SongActEdit.getRangeSeekBar(songActEdit).getSelectedMaxValue());
            // stop once playback passes the selected end of the range
            if (SongActEdit.getPreviewPlayer(songActEdit).getCurrentPosition() >= ((Integer) SongActEdit.getRangeSeekBar(songActEdit).getSelectedMaxValue()).intValue()) {
                this.loopListener.previewPlaying = false;
                this.loopListener.playIcon.setImageResource(R.drawable.ic_media_play_dark);
                loopListener.previewPlayer.stop();
                // Stop, reset, release, in that order; the player cannot be used after release.
                loopListener.previewPlayer.reset();
                loopListener.previewPlayer.release();
                SongActEdit.clearPreviewPlayer(loopListener);
            }
        }

        // Polls once a second, so playback can run up to a second past the range end; it keeps
        // reposting after the stop.
        loopListener.handler.postDelayed(this, 1000);
    }

    final SongActEdit loopListener;
    final SongActEdit songActEdit;
}
