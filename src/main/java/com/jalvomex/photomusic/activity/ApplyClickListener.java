/*
 * Handles the positive button of a NewActTitle dialog. It shows an indeterminate progress dialog
 * with the "creating your preview" text, then starts a new thread that runs NewActTitleSaveTask
 * with this listener and that dialog.
 */
package com.jalvomex.photomusic.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.videoleap.video.maker.sella1.R;

final class ApplyClickListener
  implements DialogInterface.OnClickListener
{
  final NewActTitle newTitle;

  ApplyClickListener(NewActTitle paramNewActTitle)
  {
    this.newTitle = paramNewActTitle;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    NewActTitle localNewActTitle = this.newTitle;
    int i = R.style.Theme_MovieMaker_AlertDialog;
    ProgressDialog localProgressDialog = new ProgressDialog(localNewActTitle, i);
    // The dialog can't be cancelled, so it stays up until NewActTitleSaveTask dismisses it at the
    // end of its work.
    localProgressDialog.setCancelable(false);
    int j = R.string.creating_your_preview_;
    String str = localNewActTitle.getString(j);
    localProgressDialog.setMessage(str);
    localProgressDialog.setIndeterminate(true);
    localProgressDialog.show();
    Thread localThread = new Thread(new NewActTitleSaveTask(this, localProgressDialog));
    localThread.start();
  }
}
