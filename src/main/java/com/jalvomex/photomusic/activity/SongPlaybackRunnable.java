package com.jalvomex.photomusic.activity;

import android.util.Log;

import com.videoleap.video.maker.sella1.R;

final class SongPlaybackRunnable implements Runnable {
    SongPlaybackRunnable(SongActEdit before1, SongActEdit after) {
        loopListener = before1;
        songActEdit = after;
    }

    public final void run() {
        if (loopListener.player != null) {
            Log.d("hhhhhh", SongActEdit.getPlayer(songActEdit).getCurrentPosition() + "________" + SongActEdit.getRange(songActEdit).getEnd());
            // stop once playback passes the selected end of the range
            if (SongActEdit.getPlayer(songActEdit).getCurrentPosition() >= ((Integer) SongActEdit.getRange(songActEdit).getEnd()).intValue()) {
                this.loopListener.playing = false;
                this.loopListener.playIcon.setImageResource(R.drawable.ic_media_pause_dark);
                loopListener.player.stop();
                // Stop, reset, release, in that order; the player cannot be used after release.
                loopListener.player.reset();
                loopListener.player.release();
                SongActEdit.onPlaybackEnded(loopListener);
            }
        }

        // Polls once a second, so playback can run up to a second past the range end; it keeps
        // reposting after the stop.
        loopListener.progressHandler.postDelayed(this, 1000);
    }

    final SongActEdit loopListener;
    final SongActEdit songActEdit;
}
