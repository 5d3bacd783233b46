package com.jalvomex.photomusic;

/**
 * Told how far the video is made, each step from 0 to 100: first while the photos are prepared,
 * then while they are encoded.
 */
public interface ProgressListener {
    void onProgressUpdate(float percent);

    void onProgressStep(float percent);
}
