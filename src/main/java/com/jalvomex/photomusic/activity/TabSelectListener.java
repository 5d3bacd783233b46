package com.jalvomex.photomusic.activity;

import com.videoleap.video.maker.sella1.R;

final class TabSelectListener
  implements android.support.design.widget.ck
{
  final NewActTitle newTitle;

  TabSelectListener(NewActTitle paramNewActTitle)
  {
    this.newTitle = paramNewActTitle;
  }

  public final void a(android.support.design.widget.cp paramTab)
  {
    // The tab's e value drives both the pager and currentFrame. 0 means the start frame and
    // anything else the end frame.
    this.newTitle.donePressed = false;
    this.newTitle.viewPager.setCurrentItem(paramTab.e);
    this.newTitle.currentFrame = paramTab.e;
    NewActTitle.selectToolIcon(R.id.imgEditGallery);
    if (this.newTitle.currentFrame == 0)
    {
      // A visible (0) overlay is set to GONE (8) before the frame switches to panel 0.
      if (StartFrameFrag.startFrameOverlay.getVisibility() == 0)
      {
        StartFrameFrag.startFrameOverlay.setVisibility(8);
      }
      StartFrameFrag localStartFrameFrag = StartFrameFrag.getInstance();
      localStartFrameFrag.switchPanel(0);
      return;
    }
    if (EndFrameFrag.endFrameOverlay.getVisibility() == 0)
    {
      EndFrameFrag.endFrameOverlay.setVisibility(8);
    }
    EndFrameFrag.getInstance().switchPanel(0);
  }
}
