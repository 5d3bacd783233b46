package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.AdListener;
import com.videoleap.video.maker.sella1.R;

final class AdLoadListener extends AdListener
{
  final NewActTitle newTitle;

  AdLoadListener(NewActTitle paramNewActTitle)
  {
    this.newTitle = paramNewActTitle;
  }

  public final void onAdClosed()
  {
    // The save dialog opens only when the last action was action_done. loadInterstitial runs either way.
    if (this.newTitle.selectedAction == R.id.action_done)
      this.newTitle.showSaveDialog();
    NewActTitle.loadInterstitial(this.newTitle);
  }
}
