/*
 * Click handler that moves PlaVid.startPosition down by one and loads the video at the new index.
 * Once the position reaches currentIndex, it wraps to videoCount - 1.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

import com.jalvomex.photomusic.model.VideoItem;

final class NextVideoListener
  implements View.OnClickListener
{
  final PlaVid playVid;

  NextVideoListener(PlaVid paramPlaVid)
  {
    this.playVid = paramPlaVid;
  }

  public final void onClick(View paramView)
  {
    // Example with currentIndex 0 and videoCount 5: clicks starting from position 3 give 2, then
    // 1, then 0, then wrap to 4.
    if (this.playVid.startPosition > this.playVid.currentIndex)
    {
      PlaVid localPlaVid = this.playVid;
      localPlaVid.startPosition = localPlaVid.startPosition - 1;
    }
    else
    {
      this.playVid.startPosition = this.playVid.videoCount - 1;
    }
    this.playVid.videoView.setVideoPath(((VideoItem)this.playVid.videoList.get(this.playVid.startPosition)).videoPath);
  }
}
