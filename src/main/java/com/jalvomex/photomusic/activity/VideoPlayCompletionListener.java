/*
 * Handles the end of video playback. It marks the screen completed, stops the progress updates,
 * sets both time labels to the full duration, and fades the play/pause button in.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;
import android.view.animation.AlphaAnimation;

import com.videolib.libffmpeg.FfmpegUtils;

final class VideoPlayCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    final VideoActPlay videoPlay;

    VideoPlayCompletionListener(VideoActPlay play) {
        videoPlay = play;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Setting the completed flag also ends the progress task, because that task stops
        // reposting once the flag is set.
        VideoActPlay.markCompleted(videoPlay);
        videoPlay.handler.removeCallbacks(videoPlay.progressRunnable);
        videoPlay.tvDuration1.setText(FfmpegUtils.formatTime(mediaPlayer.getDuration()));
        videoPlay.tvDuration.setText(FfmpegUtils.formatTime(mediaPlayer.getDuration()));
        if (!(videoPlay.handler == null || videoPlay.progressRunnable == null)) {
            videoPlay.handler.removeCallbacks(videoPlay.progressRunnable);
        }
        // The fade goes from alpha 0 to 1 over 500 ms, and fillAfter keeps the button fully opaque
        // when it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        videoPlay.ivPlayPause.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new VideoPlayFadeInListener(this));
    }
}
