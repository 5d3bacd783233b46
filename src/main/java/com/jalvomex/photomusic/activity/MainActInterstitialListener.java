/*
 * Keeps MainAct's interstitial cycle going: each close is reported to the activity and is followed
 * at once by a new request on that same interstitial.
 */
package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class MainActInterstitialListener extends AdListener
{
  final MainAct mainAct;
  final InterstitialAd interstitial;

  MainActInterstitialListener(MainAct paramMainAct, InterstitialAd paramInterstitial)
  {
    this.mainAct = paramMainAct;
    this.interstitial = paramInterstitial;
  }

  /**
   * onAdClosed runs first. Then the stored interstitial loads a new ad.
   */
  public final void onAdClosed()
  {
    this.mainAct.onAdClosed();
    // The request is built from an empty builder, so no extra targeting or test options are set.
    this.interstitial.loadAd(new AdRequest.Builder().build());
  }
}
