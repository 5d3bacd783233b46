/*
 * Handles a plain view click by dismissing the AlertDialog passed to the constructor. This lets a
 * custom control inside the dialog close it.
 */
package com.jalvomex.photomusic.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    DialogDismissClickListener(PreAct preAct, AlertDialog dialog) {
        this.preAct = preAct;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }

    final PreAct preAct;
    final AlertDialog dialog;
}
