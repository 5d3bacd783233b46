/*
 * Handles the "yes" answer of the cancel-video dialog. It sets the shared STOP flag, broadcasts
 * "cancel_video" and finishes the activity.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalvomex.photomusic.util.AppStateStore;

final class CancelConfirmClickListener implements DialogInterface.OnClickListener {
    CancelConfirmClickListener(CancelVideoClickListener parent, CancelVideoClickListener parent2) {
        this.parent = parent;
        this.parent2 = parent2;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The flag is stored before the broadcast goes out, so anything that handles
        // "cancel_video" can already read STOP as true.
        AppStateStore.getInstance().put("STOP", true);
        parent2.activity2.sendBroadcast(new Intent("cancel_video"));
        parent2.activity2.finish();
    }

    final CancelVideoClickListener parent;
    final CancelVideoClickListener parent2;
}
