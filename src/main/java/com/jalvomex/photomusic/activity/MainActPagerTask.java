/*
 * Each run moves a ViewPager forward one page, animated, using MainAct's static currentPage
 * counter. The counter resets through resetPager once it reaches pageCount.
 */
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
    if (MainAct.currentPage == MainAct.pageCount)
      MainAct.resetPager();
    // Post-increment: the pager shows the current value and the counter then points to the next
    // page.
    this.pager.setCurrentItem(MainAct.currentPage++, true);
  }
}
