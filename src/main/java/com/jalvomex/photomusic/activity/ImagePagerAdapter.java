/*
 * Pager adapter that shows one padded ImageView per drawable id in images. Each page's view is
 * also its key object: instantiateItem adds the view, isViewFromObject compares by identity, and
 * destroyItem removes the same view.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.videoleap.video.maker.sella1.R;

final class ImagePagerAdapter extends PagerAdapter
{
  final MainAct mainAct;
  final int[] images;

  private ImagePagerAdapter(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
    // images starts as an empty array, so getCount returns 0 and the pager creates no pages from
    // this adapter.
    int[] arrayOfInt = new int[0];
    this.images = arrayOfInt;
  }

  /**
   * The byte argument is not used; this constructor only delegates to the private one.
   */
  ImagePagerAdapter(MainAct paramMainAct, byte paramByte)
  {
    this(paramMainAct);
  }

  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    ViewPager localViewPager = (ViewPager)paramViewGroup;
    ImageView localImageView = (ImageView)paramObject;
    localViewPager.removeView(localImageView);
  }

  public final int getCount()
  {
    return this.images.length;
  }

  public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    Context localContext = this.mainAct;
    ImageView localImageView = new ImageView(localContext);
    Resources localResources = localContext.getResources();
    int i = R.dimen.padding_medium;
    // The same pixel size from padding_medium pads all four sides.
    int j = localResources.getDimensionPixelSize(i);
    localImageView.setPadding(j, j, j, j);
    int[] arrayOfInt = this.images;
    int k = arrayOfInt[paramInt];
    localImageView.setBackgroundResource(k);
    ((ViewPager)paramViewGroup).addView(localImageView, 0);
    return localImageView;
  }

  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    ImageView localImageView = (ImageView)paramObject;
    return paramView == localImageView;
  }
}
