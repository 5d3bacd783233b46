/*
 * Maps the progress of the second stage into the upper band of the progress bar. Input 0–100
 * becomes 25–100, so 50 gives 25 + 37.5 = 62.5, shown as 62.
 */
package com.jalvomex.photomusic.activity;

final class ProgressFinalRunnable implements Runnable {
    ProgressFinalRunnable(ProAct proAct, float fraction) {
        this.proAct = proAct;
        this.fraction = fraction;
    }

    public final void run() {
        int progress = (int) (25.0f + (75.0f * fraction) / 100.0f);
        this.proAct.progressBar.setProgress(progress);
    }

    final ProAct proAct;
    final float fraction;
}
