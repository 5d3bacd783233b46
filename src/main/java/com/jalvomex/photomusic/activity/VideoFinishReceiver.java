package com.jalvomex.photomusic.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class VideoFinishReceiver extends BroadcastReceiver {
    VideoFinishReceiver(ProAct activity, ProAct activity2) {
        this.activity = activity;
        this.activity2 = activity2;
    }

    /**
     * All updates go through activity2; the File_path extra is stored before postDelayedAction is
     * called.
     */
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.hashCode() == -1423800824 && !action.equals("Finish_create") && intent != null) {
            Log.d("jorin", "start video");
            activity2.progressBar.setProgress(100);
            activity2.extraText = intent.getStringExtra("File_path");
            ProAct.postDelayedAction(activity2);
        }
        // every received broadcast completes the progress and opens the created video
        if (intent != null) {
            Log.d("jorin", "start video");
            activity2.progressBar.setProgress(100);
            // If File_path is absent, extraText becomes null.
            activity2.extraText = intent.getStringExtra("File_path");
            ProAct.postDelayedAction(activity2);
        }
    }

    final ProAct activity;
    final ProAct activity2;
}
