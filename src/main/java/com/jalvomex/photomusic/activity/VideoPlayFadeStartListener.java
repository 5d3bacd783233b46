/*
 * Makes the play/pause button visible when its animation starts. Nothing happens when the
 * animation repeats or ends, so the button stays visible afterwards.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;
import android.view.animation.Animation;

final class VideoPlayFadeStartListener implements Animation.AnimationListener {
    final VideoActPlay videoPlay;

    VideoPlayFadeStartListener(VideoActPlay play) {
        videoPlay = play;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        videoPlay.ivPlayPause.setVisibility(View.VISIBLE);
    }
}
