package com.jalvomex.photomusic.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.videoleap.video.maker.sella1.R;

final class TabSelectListener
  implements TabLayout.OnTabSelectedListener
{
  final NewActTitle newTitle;

  TabSelectListener(NewActTitle paramNewActTitle)
  {
    this.newTitle = paramNewActTitle;
  }

  public final void onTabSelected(TabLayout.Tab tab)
  {
    // The tab's position drives both the pager and currentFrame. 0 means the start frame and
    // anything else the end frame.
    this.newTitle.donePressed = false;
    this.newTitle.viewPager.setCurrentItem(tab.getPosition());
    this.newTitle.currentFrame = tab.getPosition();
    NewActTitle.selectToolIcon(R.id.imgEditGallery);
    if (this.newTitle.currentFrame == 0)
    {
      // A visible overlay is hidden before the frame switches to panel 0.
      if (StartFrameFrag.startFrameOverlay.getVisibility() == View.VISIBLE)
      {
        StartFrameFrag.startFrameOverlay.setVisibility(View.GONE);
      }
      StartFrameFrag localStartFrameFrag = StartFrameFrag.getInstance();
      localStartFrameFrag.switchPanel(0);
      return;
    }
    if (EndFrameFrag.endFrameOverlay.getVisibility() == View.VISIBLE)
    {
      EndFrameFrag.endFrameOverlay.setVisibility(View.GONE);
    }
    EndFrameFrag.getInstance().switchPanel(0);
  }
}
