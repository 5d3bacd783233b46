package com.jalvomex.photomusic.activity;

import android.support.v4.view.ViewPager;

final class MainActPagerTask
  implements Runnable
{
  final MainAct mainAct;
  final ViewPager pager;

  MainActPagerTask(MainAct paramMainAct, ViewPager paramViewPager)
  {
    this.mainAct = paramMainAct;
    this.pager = paramViewPager;
  }

  public final void run()
  {
    // When currentPage has reached pageCount, resetPager runs before the page is shown.
    int i = MainAct.currentPage;
    int j = MainAct.pageCount;
    if (i == j)
      MainAct.resetPager();
    ViewPager localViewPager = this.pager;
    // Post-increment: the pager shows the old index, and the next run targets the one after it.
    int k = MainAct.currentPage++;
    localViewPager.setCurrentItem(k, true);
  }
}
