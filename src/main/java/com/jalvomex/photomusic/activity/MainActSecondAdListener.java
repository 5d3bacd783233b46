package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.a_2;

final class MainActSecondAdListener extends a_2
{
  final MainAct mainAct;

  MainActSecondAdListener(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
  }

  /**
   * After the base call, secondAdView becomes VISIBLE (0). A null view is skipped.
   */
  public final void a()
  {
    super.a();
    if (this.mainAct.secondAdView != null)
      this.mainAct.secondAdView.setVisibility(0);
  }
}
