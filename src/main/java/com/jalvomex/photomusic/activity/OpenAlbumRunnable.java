/*
 * Opens the video album screen with EXTRA_FROM_VIDEO set to true. It then finishes the progress
 * activity so Back does not return to it.
 */
package com.jalvomex.photomusic.activity;

import android.content.Intent;

final class OpenAlbumRunnable implements Runnable {
    OpenAlbumRunnable(ProAct activity, ProAct activity2) {
        this.activity = activity;
        this.activity2 = activity2;
    }

    public final void run() {
        Intent intent = new Intent(activity2, VideoActAlbum.class);
        intent.putExtra("EXTRA_FROM_VIDEO", true);
        activity2.startActivity(intent);
        activity2.finish();
    }

    final ProAct activity;
    final ProAct activity2;
}
