package com.jalvomex.photomusic.activity;

import android.support.v7.app.o;
import android.view.View;

import com.videoleap.video.maker.sella1.R;

final class CancelVideoClickListener implements View.OnClickListener {
    CancelVideoClickListener(ProAct act, ProAct act2) {
        activity = act;
        activity2 = act2;
    }

    public final void onClick(View view) {
        // Asks for confirmation first; only the yes button has a listener that cancels the video.
        new o(activity2).a(R.string.are_you_sure).a(activity2.getString(R.string.st_yes), new CancelConfirmClickListener(this, this)).b(activity2.getString(R.string.st_no), null).a().show();
    }

    final ProAct activity;
    final ProAct activity2;
}
