/*
 * Shows the play/pause button while its fade-out runs, then sets it to INVISIBLE when the fade
 * ends, so the button stays hidden but keeps its place in the layout.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;
import android.view.animation.Animation;

final class VideoPlayFadeOutListener implements Animation.AnimationListener {
    final VideoActPlay videoPlay;

    VideoPlayFadeOutListener(VideoActPlay play) {
        videoPlay = play;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        videoPlay.ivPlayPause.setVisibility(View.VISIBLE);
    }

    public final void onAnimationEnd(Animation animation) {
        videoPlay.ivPlayPause.setVisibility(View.INVISIBLE);
    }
}
