/*
 * Responds to a tap on the cancel control by asking the user to confirm. Only the "yes" button,
 * through CancelConfirmClickListener, stops the video work.
 */
package com.jalvomex.photomusic.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.videoleap.video.maker.sella1.R;

final class CancelVideoClickListener implements View.OnClickListener {
    CancelVideoClickListener(ProAct act, ProAct act2) {
        activity = act;
        activity2 = act2;
    }

    public final void onClick(View view) {
        // The "no" button has a null listener, so tapping it only closes the dialog and leaves the
        // work running.
        new AlertDialog.Builder(activity2).setTitle(R.string.are_you_sure).setPositiveButton(activity2.getString(R.string.st_yes), new CancelConfirmClickListener(this, this)).setNegativeButton(activity2.getString(R.string.st_no), null).create().show();
    }

    final ProAct activity;
    final ProAct activity2;
}
