/*
 * A rotation that can hold still while paused: on every paused frame its start time is shifted
 * forward, so the base class keeps drawing the same frame.
 */
package com.jalvomex.photomusic.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public class PausableRotateAnimation extends RotateAnimation {
    private long pausedOffset = 0;
    private boolean paused = false;

    public PausableRotateAnimation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        if (this.paused && this.pausedOffset == 0) {
            // Example: an animation started at 1000 ms and paused at 1500 gets an offset of 500;
            // at 2000 the start moves to 1500, so the frame stays 500 ms in.
            this.pausedOffset = currentTime - getStartTime();
        }
        if (this.paused) {
            setStartTime(currentTime - this.pausedOffset);
        }
        return super.getTransformation(currentTime, outTransformation);
    }
}
