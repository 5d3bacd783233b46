package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.a_2;

final class MainActInterstitialListener extends a_2
{
  final MainAct mainAct;
  final com.google.android.gms.ads.h interstitial;

  MainActInterstitialListener(MainAct paramMainAct, com.google.android.gms.ads.h paramInterstitial)
  {
    this.mainAct = paramMainAct;
    this.interstitial = paramInterstitial;
  }

  /**
   * onAdClosed runs first. Then the stored interstitial is handed a value built from a fresh e.
   */
  public final void c()
  {
    this.mainAct.onAdClosed();
    com.google.android.gms.ads.h localInterstitial = this.interstitial;
    com.google.android.gms.ads.e localBuilder = new com.google.android.gms.ads.e();
    localInterstitial.a(localBuilder.a());
  }
}
