/*
 * Handles a dialog button by dismissing the dialog that raised the event, with no other effect.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class DialogDismissClickListener2 implements DialogInterface.OnClickListener {
    DialogDismissClickListener2(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final PreAct preAct;
}
