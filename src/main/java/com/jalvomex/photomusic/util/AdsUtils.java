/*
 * Wraps the Google Mobile Ads calls that a screen needs. The constructor creates the full screen
 * ad from the admob_full_id string and starts loading it at once, so it may be ready by the time
 * showAd is called. loadBanner sends a fresh request to the banner view it is given.
 */
package com.jalvomex.photomusic.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.videoleap.video.maker.sella1.R;

/**
 * Loads a screen's banner and keeps one full screen ad ready to show.
 */
public class AdsUtils {
    public final InterstitialAd interstitial;

    public AdsUtils(Context context) {
        interstitial = createInterstitial(context, context.getString(R.string.admob_full_id));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        interstitial.show();
    }

    public static InterstitialAd createInterstitial(Context context, String adUnitId) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);
        return interstitial;
    }
}
