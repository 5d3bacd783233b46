/*
 * Shows the loaded interstitial ad when the button is clicked. If no ad exists or it has not
 * loaded yet, the click does nothing.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

final class VideoPlayAdClickListener implements View.OnClickListener {
    final VideoActPlay videoPlay;

    VideoPlayAdClickListener(VideoActPlay play) {
        videoPlay = play;
    }

    @Override
    public final void onClick(View v) {
        VideoActPlay play = videoPlay;
        if (play.interstitial != null && play.interstitial.isLoaded()) {
            play.interstitial.show();
        }
    }
}
