/*
 * Supplies NewActTitle's pager with exactly two pages: page 0 is a StartFrameFrag and page 1 is an
 * EndFrameFrag.
 */
package com.jalvomex.photomusic.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class FramePagerAdapter extends FragmentStatePagerAdapter
{
  final NewActTitle newTitle;

  public FramePagerAdapter(NewActTitle paramNewActTitle, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.newTitle = paramNewActTitle;
  }

  public final int getCount()
  {
    return 2;
  }

  public final Fragment getItem(int paramInt)
  {
    Fragment localObject;
    // Each call builds a new fragment instance. Positions other than 0 and 1 give null, and
    // getCount keeps the pager from asking for them.
    switch (paramInt)
    {
    case 0:
      localObject = new StartFrameFrag();
      break;
    case 1:
      localObject = new EndFrameFrag();
      break;
    default:
      localObject = null;
      break;
    }
    return localObject;
  }
}
