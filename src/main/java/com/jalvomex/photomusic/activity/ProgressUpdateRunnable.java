/*
 * Maps the progress of the first stage into the lower band of the progress bar. Input 0–100
 * becomes 0–25, so 50 gives 12.5, shown as 12.
 */
package com.jalvomex.photomusic.activity;

final class ProgressUpdateRunnable implements Runnable {
    ProgressUpdateRunnable(ProAct proAct, float fraction) {
        this.proAct = proAct;
        this.fraction = fraction;
    }

    public final void run() {
        int progress = (int) ((25.0f * this.fraction) / 100.0f);
        this.proAct.progressBar.setProgress(progress);
    }

    final ProAct proAct;
    final float fraction;
}
