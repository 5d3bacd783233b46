/*
 * Sets up the play screen once the video is prepared. It seeks to 100 ms, sets the seek bar's
 * range and fills both time labels.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

import com.videolib.libffmpeg.FfmpegUtils;

final class VideoPlayPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoActPlay videoPlay;

    VideoPlayPreparedListener(VideoActPlay play) {
        videoPlay = play;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.seekTo(100);
            // The seek bar's maximum is the duration in milliseconds, so progress values set
            // elsewhere must also be in milliseconds.
            videoPlay.sbVideo.setMax(mediaPlayer.getDuration());
            mediaPlayer.getDuration();
            mediaPlayer.getDuration();
            videoPlay.tvDuration1.setText(FfmpegUtils.formatTime(mediaPlayer.getCurrentPosition()));
            videoPlay.tvDuration.setText(FfmpegUtils.formatTime(mediaPlayer.getDuration()));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
