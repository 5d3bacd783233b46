/*
 * When the interstitial closes, this carries out the button choice stored in
 * MainAct.selectedButtonId, either creating a video or viewing videos. It then has MainAct load
 * the next ad. Any other id only triggers the reload.
 */
package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.AdListener;
import com.videoleap.video.maker.sella1.R;

final class MainActTabAdListener extends AdListener
{
  final MainAct mainAct;

  MainActTabAdListener(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
  }

  public final void onAdClosed()
  {
    switch (this.mainAct.selectedButtonId)
    {
    case R.id.btnCreateVideo:
      this.mainAct.createVideo();
      break;
    case R.id.btnViewVideo:
      this.mainAct.viewVideo();
      break;
    default:
      break;
    }
    MainAct.loadNextAd(this.mainAct);
  }
}
