package com.jalvomex.photomusic.view;

/**
 * Told how the finger moves over the waveform.
 */
public interface ScrollListener {
    void onWaveformLayout();

    void onScrollStart(float x);

    void onScrollMove(float x);

    void onScrollEnd();

    void onScrollFling(float velocity);
}
