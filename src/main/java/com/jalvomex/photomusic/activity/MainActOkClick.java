/*
 * Dialog button handler that calls MainAct.exitApp for any button, unlike MainActDismissClick,
 * which only closes exitDialog.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class MainActOkClick
  implements DialogInterface.OnClickListener
{
  final MainAct mainAct;

  MainActOkClick(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.mainAct.exitApp();
  }
}
