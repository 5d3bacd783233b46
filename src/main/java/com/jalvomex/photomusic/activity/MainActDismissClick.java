/*
 * Dialog button handler that only dismisses MainAct.exitDialog, whichever button was pressed.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class MainActDismissClick
  implements DialogInterface.OnClickListener
{
  final MainAct mainAct;

  MainActDismissClick(MainAct paramMainAct)
  {
    this.mainAct = paramMainAct;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.mainAct.exitDialog.dismiss();
  }
}
