/*
 * Opens the system Settings screen from a dialog button. It uses request code 0, so the return
 * lands in PreAct's onActivityResult.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class SettingsOpenClickListener implements DialogInterface.OnClickListener {
    SettingsOpenClickListener(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onClick(DialogInterface dialog, int which) {
        preAct.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
    }

    final PreAct preAct;
}
