package com.jalvomex.photomusic.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class MainActFirstAdListener extends AdListener
{
  final MainAct mainAct;

  MainActFirstAdListener(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
  }

  /**
   * After the base call, firstAdView becomes VISIBLE. A null view is skipped.
   */
  public final void onAdLoaded()
  {
    super.onAdLoaded();
    if (this.mainAct.firstAdView != null)
      this.mainAct.firstAdView.setVisibility(View.VISIBLE);
  }
}
