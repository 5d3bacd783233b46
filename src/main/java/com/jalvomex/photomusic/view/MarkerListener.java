package com.jalvomex.photomusic.view;

/**
 * Told when a start or end marker is dragged or nudged with the keys.
 */
public interface MarkerListener {
    void onMarkerTouchStart(float x);

    void onMarkerMove(MarkerView marker, float x);

    void onMarkerDragEnd(MarkerView marker);

    void onMarkerNudgeBack(MarkerView marker, int delta);

    void onMarkerNudgeForward(MarkerView marker, int delta);

    void onMarkerReleased(MarkerView marker);

    void onWaveformIdle();
}
