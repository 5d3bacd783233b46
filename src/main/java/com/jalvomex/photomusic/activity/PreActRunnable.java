package com.jalvomex.photomusic.activity;

final class PreActRunnable implements Runnable {
    PreActRunnable(PreviewBase before) {
        previewBase = before;
    }

    /**
     * Music is prepared before the ticker fades out, so it is ready when the slideshow resumes.
     */
    public final void run() {
        previewBase.preview.prepareMusic();
        previewBase.preview.previewTicker.fadeOut();
    }

    final PreviewBase previewBase;
}
