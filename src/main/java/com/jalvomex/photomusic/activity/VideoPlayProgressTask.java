package com.jalvomex.photomusic.activity;

import com.videolib.libffmpeg.FfmpegUtils;

final class VideoPlayProgressTask implements Runnable {
    final VideoActPlay videoPlay;

    VideoPlayProgressTask(VideoActPlay play) {
        videoPlay = play;
    }

    @Override
    public final void run() {
        // Reposts itself every 100 ms until isStopped is set. elapsedTime grows by 100 each tick,
        // so 10 ticks add 1000.
        if (!videoPlay.isStopped) {
            videoPlay.currentPosition = videoPlay.videoView.getCurrentPosition();
            videoPlay.elapsedTime = videoPlay.elapsedTime + 100;
            videoPlay.currentTimeText.setText(FfmpegUtils.formatTime(videoPlay.videoView.getCurrentPosition()));
            videoPlay.durationText.setText(FfmpegUtils.formatTime(videoPlay.videoView.getDuration()));
            // The seek bar max is the duration in ms, so the position maps onto it directly.
            videoPlay.seekBar.setProgress(videoPlay.currentPosition);
            videoPlay.handler.postDelayed(this, 100);
        }
    }
}
