/*
 * Handles a dialog button in NewActTitle. It clears MyApplication.startFrameDirty, moves the pager
 * and tab strip back to frame 1, resets NewActTitle's flags and dismisses the dialog.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

import com.jalvomex.photomusic.MyApplication;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final NewActTitle newTitle;

  CancelDialogListener(NewActTitle paramNewActTitle)
  {
    this.newTitle = paramNewActTitle;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    MyApplication.startFrameDirty = false;
    this.newTitle.currentFrame = 1;
    // The tab listener is detached while the tab is selected in code and is then restored, so
    // tabSelectedListener does not fire for this change.
    this.newTitle.tabLayout.setOnTabSelectedListener(null);
    this.newTitle.viewPager.setCurrentItem(this.newTitle.currentFrame);
    this.newTitle.tabLayout.getTabAt(this.newTitle.currentFrame).select();
    this.newTitle.tabLayout.setOnTabSelectedListener(this.newTitle.tabSelectedListener);
    NewActTitle.resetFlags();
    paramDialogInterface.dismiss();
  }
}
