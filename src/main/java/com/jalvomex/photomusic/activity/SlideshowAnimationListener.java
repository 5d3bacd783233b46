/*
 * Keeps the play/pause button in step with the fades started by PreActSlideshowRunner. At the
 * start of a fade the button is visible and playing is false. At the end it is invisible and
 * playing is true, whether the fade was fadeIn or fadeOut.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * runnerCopy is kept but only preActSlideshowRunner is read by the callbacks.
 */
final class SlideshowAnimationListener implements Animation.AnimationListener {
    SlideshowAnimationListener(PreActSlideshowRunner preActSlideshowRunner, PreActSlideshowRunner runnerCopy) {
        this.preActSlideshowRunner = preActSlideshowRunner;
        this.runnerCopy = runnerCopy;
    }

    public final void onAnimationStart(Animation animation) {
        preActSlideshowRunner.preAct.playPauseButton.setVisibility(View.VISIBLE);
        preActSlideshowRunner.preAct.playing = false;
    }

    public final void onAnimationEnd(Animation animation) {
        preActSlideshowRunner.preAct.playPauseButton.setVisibility(View.INVISIBLE);
        preActSlideshowRunner.preAct.playing = true;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    final PreActSlideshowRunner runnerCopy;
    final PreActSlideshowRunner preActSlideshowRunner;
}
