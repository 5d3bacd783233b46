package com.jalvomex.photomusic.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class PreActAdListener extends AdListener {
    PreActAdListener(PreAct preAct) {
        this.preAct = preAct;
    }

    /**
     * Shows the ad image before delegating to the base onAdLoaded().
     */
    public final void onAdLoaded() {
        preAct.adImage.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    /**
     * Hides the ad image, then loads a new ad into fullGiftAd.
     */
    public final void onAdClosed() {
        preAct.adImage.setVisibility(View.GONE);
        preAct.fullGiftAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Any error hides the ad image; the error code is ignored.
     */
    public final void onAdFailedToLoad(int errorCode) {
        preAct.adImage.setVisibility(View.GONE);
    }

    final PreAct preAct;
}
