/*
 * Applies a chosen per-image duration. It stores the value in PreAct and in the application,
 * resizes the play seek bar, and rewrites the end-time label as mm:ss. It then redraws the
 * duration list and restarts the preview from the beginning.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

import com.jalvomex.photomusic.MyApplication;

final class DurationClickListener implements View.OnClickListener {
    DurationClickListener(DurationAdapter durationAdapter, float seconds) {
        this.durationAdapter = durationAdapter;
        this.seconds = seconds;
    }

    public final void onClick(View v) {
        durationAdapter.preAct.secondsPerImage = seconds;
        durationAdapter.preAct.app.setSecondsPerImage(durationAdapter.preAct.secondsPerImage);
        // With n selected images the maximum is (n-1)*(frameWidth+21)+frameWidth; for example, n=3
        // and frameWidth=30 give 2*51+30 = 132.
        durationAdapter.preAct.playSeekBar.setMax((durationAdapter.preAct.app.selectedImages.size() - 1) * (MyApplication.frameWidth + 21) + MyApplication.frameWidth);
        // The float result is truncated to whole seconds; 10 images at 2.0 s with timeScale 0.1
        // give 20 - 2.1 = 17.9, so 17.
        int totalTime = (int) (((float) durationAdapter.preAct.app.selectedImages.size()) * durationAdapter.preAct.secondsPerImage - (MyApplication.timeScale * 21.0f));
        int minutes = totalTime / 60;
        // This local shadows the seconds field, which was already read above; for example, 125
        // gives minutes 2 and seconds 5, shown as "02:05".
        int seconds = totalTime % 60;
        if (durationAdapter.preAct.endTimeText != null) {
            durationAdapter.preAct.endTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}));
        }
        durationAdapter.notifyDataSetChanged();
        durationAdapter.preAct.previewTicker.reset();
    }

    final DurationAdapter durationAdapter;
    final float seconds;
}
