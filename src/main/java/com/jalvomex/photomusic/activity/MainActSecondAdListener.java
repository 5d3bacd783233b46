package com.jalvomex.photomusic.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class MainActSecondAdListener extends AdListener
{
  final MainAct mainAct;

  MainActSecondAdListener(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
  }

  /**
   * After the base call, secondAdView becomes VISIBLE. A null view is skipped.
   */
  public final void onAdLoaded()
  {
    super.onAdLoaded();
    if (this.mainAct.secondAdView != null)
      this.mainAct.secondAdView.setVisibility(View.VISIBLE);
  }
}
