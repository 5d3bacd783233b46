/*
 * Handles a dialog button by dismissing that dialog and doing nothing else.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    DialogCancelClickListener(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final PreAct preAct;
}
