/*
 * Confirms leaving the preview. It clears the selected images, resets two static MyApplication
 * flags, cancels the notification with id 1001 and finishes PreAct.
 */
package com.jalvomex.photomusic.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.jalvomex.photomusic.MyApplication;

final class ExitClickListener implements DialogInterface.OnClickListener {
    ExitClickListener(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onClick(DialogInterface dialog, int which) {
        preAct.app.selectedImages.clear();
        MyApplication.framesAdded = false;
        MyApplication.excGifOrVid = true;
        ((NotificationManager) preAct.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        preAct.finish();
    }

    final PreAct preAct;
}
