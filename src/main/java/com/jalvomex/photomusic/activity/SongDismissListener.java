/*
 * Runs when the song dialog closes. It shows the title of the current music track if one is set,
 * and releases audio in every case.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class SongDismissListener implements DialogInterface.OnDismissListener {
    SongDismissListener(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onDismiss(DialogInterface dialog) {
        if (preAct.app.musicTrack != null) {
            preAct.musicNameText.setText(preAct.app.musicTrack.title);
        }
        preAct.releaseAudio();
    }

    final PreAct preAct;
}
