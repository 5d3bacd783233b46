package com.jalvomex.photomusic.view;

/**
 * Told when a MyVideoView pauses (show the controls) or starts playing (hide them).
 */
public interface PlayPauseListener {
    void showControls();

    void hideControls();
}
