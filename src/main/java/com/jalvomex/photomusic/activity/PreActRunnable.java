/*
 * Prepares PreAct's music and then resumes the slideshow through the preview ticker's fadeOut.
 */
package com.jalvomex.photomusic.activity;

final class PreActRunnable implements Runnable {
    PreActRunnable(PreActThemeThread previewBase) {
        this.previewBase = previewBase;
    }

    public final void run() {
        previewBase.preAct.prepareMusic();
        previewBase.preAct.previewTicker.fadeOut();
    }

    final PreActThemeThread previewBase;
}
