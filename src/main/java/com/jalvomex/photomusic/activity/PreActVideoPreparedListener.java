/*
 * Starts PreAct's shared music player once a MediaPlayer reports it is prepared. It uses
 * PreAct.musicPlayer, not the player passed in.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

public final class PreActVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public PreActVideoPreparedListener(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onPrepared(MediaPlayer mp) {
        preAct.musicPlayer.start();
    }

    final PreAct preAct;
}
