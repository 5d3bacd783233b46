/*
 * Ties the ad button on the play screen to the interstitial's state. The button is visible once an
 * ad loads and hidden when the ad closes or fails to load. After the ad closes, a new request is
 * made, so the next ad can load.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class VideoPlayAdListener extends AdListener {
    final VideoActPlay videoPlay;

    VideoPlayAdListener(VideoActPlay play) {
        videoPlay = play;
    }

    @Override
    public final void onAdLoaded() {
        videoPlay.imgAds.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public final void onAdClosed() {
        videoPlay.imgAds.setVisibility(View.GONE);
        videoPlay.interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        videoPlay.imgAds.setVisibility(View.GONE);
    }
}
