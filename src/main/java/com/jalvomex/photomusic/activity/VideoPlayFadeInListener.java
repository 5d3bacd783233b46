/*
 * Makes the play/pause button visible when the end-of-playback fade-in starts, so the fade can be
 * seen. It reaches the play screen through the completion listener that created it.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;
import android.view.animation.Animation;

final class VideoPlayFadeInListener implements Animation.AnimationListener {
    final VideoPlayCompletionListener parent;

    VideoPlayFadeInListener(VideoPlayCompletionListener parent) {
        this.parent = parent;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        parent.videoPlay.ivPlayPause.setVisibility(View.VISIBLE);
    }
}
