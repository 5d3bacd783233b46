/*
 * Click handler that moves PlaVid.startPosition up by one and loads the video there. From
 * videoCount - 1 it wraps back to currentIndex.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

import com.jalvomex.photomusic.model.VideoItem;

final class PrevVideoListener
  implements View.OnClickListener
{
  final PlaVid playVid;

  PrevVideoListener(PlaVid paramPlaVid)
  {
    this.playVid = paramPlaVid;
  }

  public final void onClick(View paramView)
  {
    // Example with currentIndex 0 and videoCount 3: position 1 goes to 2, and the next click wraps
    // to 0.
    if (this.playVid.startPosition != this.playVid.videoCount - 1)
    {
      PlaVid localPlaVid = this.playVid;
      localPlaVid.startPosition = localPlaVid.startPosition + 1;
    }
    else
    {
      this.playVid.startPosition = this.playVid.currentIndex;
    }
    this.playVid.videoView.setVideoPath(((VideoItem)this.playVid.videoList.get(this.playVid.startPosition)).videoPath);
  }
}
