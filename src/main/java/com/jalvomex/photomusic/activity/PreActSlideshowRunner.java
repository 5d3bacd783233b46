/*
 * Drives the preview slideshow in PreAct. run advances one step and posts previewTicker again
 * after timeScale*1000 ms while not paused. fadeIn pauses playback and fades the play button in,
 * and fadeOut resumes playback and fades it out. reset pauses and rewinds both images and music to
 * zero.
 */
package com.jalvomex.photomusic.activity;

import android.content.Intent;
import android.view.animation.AlphaAnimation;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.service.SerCreatorIma;
import com.jalvomex.photomusic.util.AppStateStore;

import java.util.ArrayList;

public final class PreActSlideshowRunner implements Runnable {
    PreActSlideshowRunner(PreAct preAct) {
        this.preAct = preAct;
        pendingItems = new ArrayList<>();
        paused = false;
    }

    final PreAct preAct;
    ArrayList pendingItems;
    /**
     * When true, run stops posting the next tick, which ends the loop after the current step.
     */
    boolean paused;

    public final void fadeIn() {
        paused = true;
        preAct.pauseSlideshow();
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        preAct.playPauseButton.startAnimation(animation);
        animation.setAnimationListener(new SlideshowAnimationListener(this, this));
    }

    public final void fadeOut() {
        paused = false;
        preAct.resumeSlideshow();
        // The first tick waits secondsPerImage*50 ms, rounded; 2.0 seconds per image gives a 100
        // ms delay.
        preAct.handler.postDelayed(preAct.previewTicker, Math.round(preAct.secondsPerImage * 50.0f));
        preAct.imageIndex = 0;
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new SlideshowAnimationListener(this, this));
        preAct.playPauseButton.startAnimation(animation);
        preAct.app.hasStarted = false;
        // If the image creation service is already running, STOP is cleared and the service is
        // started again with the current theme.
        if (SerCreatorIma.running) {
            AppStateStore.getInstance().put("STOP", false);
            Intent intent = new Intent(preAct.getApplicationContext(), SerCreatorIma.class);
            intent.putExtra("selected_theme", preAct.app.getSelectedTheme());
            preAct.startService(intent);
        }
    }

    @Override
    public final void run() {
        preAct.advancePreview();
        // A timeScale of 0.1 gives a 100 ms tick; the value is truncated to whole milliseconds.
        long tick = (long) (MyApplication.timeScale * 1000.0f);
        if (!paused) {
            preAct.handler.postDelayed(preAct.previewTicker, tick);
        }
    }

    public final void reset() {
        // fadeIn runs first so paused is already true, and no further tick is posted while the
        // counters are zeroed.
        fadeIn();
        preAct.progress = 0;
        preAct.subIndex = 0;
        preAct.imageIndex = 0;
        // The player can be null before any music has been prepared, so it is checked before stop.
        if (preAct.musicPlayer != null) {
            preAct.musicPlayer.stop();
        }
        preAct.restartMusic();
        preAct.playSeekBar.setProgress(preAct.progress);
        preAct.timeText.setText("00:00");
    }
}
