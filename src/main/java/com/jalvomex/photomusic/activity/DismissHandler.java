/*
 * When a dialog is dismissed, this reselects the tab for NewActTitle.currentFrame with the
 * listener detached. The tab strip then matches the frame without running tabSelectedListener.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class DismissHandler
  implements DialogInterface.OnDismissListener
{
  final NewActTitle newTitle;

  DismissHandler(NewActTitle paramNewActTitle)
  {
    this.newTitle = paramNewActTitle;
  }

  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    this.newTitle.tabLayout.setOnTabSelectedListener(null);
    this.newTitle.tabLayout.getTabAt(this.newTitle.currentFrame).select();
    this.newTitle.tabLayout.setOnTabSelectedListener(this.newTitle.tabSelectedListener);
  }
}
