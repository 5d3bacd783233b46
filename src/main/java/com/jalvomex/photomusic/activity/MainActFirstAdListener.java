package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.a_2;

final class MainActFirstAdListener extends a_2
{
  final MainAct mainAct;

  MainActFirstAdListener(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
  }

  /**
   * After the base call, firstAdView becomes VISIBLE (0). A null view is skipped.
   */
  public final void a()
  {
    super.a();
    if (this.mainAct.firstAdView != null)
      this.mainAct.firstAdView.setVisibility(0);
  }
}
