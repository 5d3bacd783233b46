/*
 * Click handler for PreAct that hands off to interstitialHelper.showAd. Whatever follows the ad is
 * left to that helper.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

final class PreActClick
  implements View.OnClickListener
{
  final PreAct preAct;

  PreActClick(PreAct paramPreAct)
  {
    this.preAct = paramPreAct;
  }

  public final void onClick(View paramView)
  {
    PreAct localPreAct = this.preAct;
    // Does nothing unless interstitialHelper exists and its interstitial is loaded.
    if ((localPreAct.interstitialHelper != null) && (localPreAct.interstitialHelper.interstitial.isLoaded()))
      localPreAct.interstitialHelper.showAd();
  }
}
