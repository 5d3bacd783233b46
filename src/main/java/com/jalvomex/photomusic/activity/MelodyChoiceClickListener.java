package com.jalvomex.photomusic.activity;

import android.view.View;

import com.audio.melody.data.Melody;

/**
 * A melody tapped in the music dialog becomes the one that apply (MelodyPlayClickListener) sets.
 */
final class MelodyChoiceClickListener implements View.OnClickListener {
    MelodyChoiceClickListener(PreAct preAct, Melody melody) {
        this.preAct = preAct;
        this.melody = melody;
    }

    public final void onClick(View v) {
        preAct.melody = melody;
    }

    final PreAct preAct;
    final Melody melody;
}
