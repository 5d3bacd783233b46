/*
 * Opens the song editor from the song dialog. The dialog is dismissed first, then SongActEdit
 * starts for a result.
 */
package com.jalvomex.photomusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

final class SongEditClickListener implements View.OnClickListener {
    SongEditClickListener(PreAct preAct, AlertDialog dialog, Activity context) {
        this.preAct = preAct;
        this.dialog = dialog;
        this.context = context;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        // Request code 101 tells PreAct's result handling that the return came from the song
        // editor.
        preAct.startActivityForResult(new Intent(context, SongActEdit.class), 101);
    }

    final PreAct preAct;
    final AlertDialog dialog;
    final Activity context;
}
