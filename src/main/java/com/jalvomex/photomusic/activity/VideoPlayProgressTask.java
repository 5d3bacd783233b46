/*
 * Updates the play screen's progress every 100 ms while the video plays. It refreshes the seek bar
 * and both time labels from the video view.
 */
package com.jalvomex.photomusic.activity;

import com.videolib.libffmpeg.FfmpegUtils;

final class VideoPlayProgressTask implements Runnable {
    final VideoActPlay videoPlay;

    VideoPlayProgressTask(VideoActPlay play) {
        videoPlay = play;
    }

    @Override
    public final void run() {
        // Reposts itself every 100 ms until isCompleted is set. currentTime grows by 100 each tick,
        // so 10 ticks add 1000.
        if (!videoPlay.isCompleted) {
            // The seek bar takes this position in milliseconds. For example, 3500 ms into a 10000
            // ms video puts the bar at 3500 of its 10000 maximum.
            videoPlay.seekPosition = videoPlay.videoView.getCurrentPosition();
            videoPlay.currentTime = videoPlay.currentTime + 100;
            videoPlay.tvDuration1.setText(FfmpegUtils.formatTime(videoPlay.videoView.getCurrentPosition()));
            videoPlay.tvDuration.setText(FfmpegUtils.formatTime(videoPlay.videoView.getDuration()));
            videoPlay.sbVideo.setProgress(videoPlay.seekPosition);
            videoPlay.handler.postDelayed(this, 100);
        }
    }
}
