/*
 * Shows the progress of a running video creation on a circular bar out of 100, with a banner ad,
 * the screen kept on and back presses ignored. Progress arrives through the ProgressListener
 * callbacks once onResume sets this activity as app.progressListener. Each callback hops to the UI
 * thread through a runnable. A Finish_create broadcast reaches a receiver bound to this activity,
 * and the cancel button has its own handler.
 */
package com.jalvomex.photomusic.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.videoleap.video.maker.sella1.R;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.ProgressListener;
import com.jalvomex.photomusic.util.AdsUtils;

public class ProAct extends AppCompatActivity implements ProgressListener {
    private MyApplication app;
    String extraText;
    private com.google.android.gms.ads.AdView adView;
    private AdsUtils adsUtils;

    private Toolbar toolbar;
    private TextView progressText;
    CircleProgressBar progressBar;
    /**
     * Created with the instance so that the same receiver object is registered and later
     * unregistered.
     */
    private BroadcastReceiver finishReceiver = new VideoFinishReceiver(this, this);

    /**
     * Runs the open-album runnable 1500 ms later on a Handler for the calling thread's Looper, so
     * it must be called on a thread that has one, such as the UI thread.
     */
    static void postDelayedAction(ProAct act) {
        new Handler().postDelayed(new OpenAlbumRunnable(act, act), 1500L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_progress);
        adView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.adView);
        adsUtils = new AdsUtils(this);
        adsUtils.loadBanner(adView);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        app = MyApplication.getInstance();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressText = (TextView) findViewById(R.id.tvProgress);
        // EXTRA_TEXT is optional; without it the layout's own text stays.
        String extrastext = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            extrastext = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        }
        if (extrastext != null) {
            progressText.setText(extrastext);
        }
        progressBar = (CircleProgressBar) findViewById(R.id.custom_progress4);
        // A max of 100 puts progress on a 0 to 100 scale.
        progressBar.setMax(100);
        progressBar.setProgressTextSize(getResources().getDimension(R.dimen._20dp));
        findViewById(R.id.iv_cancel).setOnClickListener(new CancelVideoClickListener(this, this));
        // Registered here and unregistered in onDestroy, so broadcasts are still received while
        // the screen is paused or stopped.
        // Android 14 (targetSdk 34) refuses a receiver of app broadcasts without its export state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, new IntentFilter("Finish_create"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, new IntentFilter("Finish_create"));
        }
        MyApplication.currentScreen = 7;
    }

    @Override
    public void onBackPressed() {
        //To stop back press
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Re-registered on every resume so progress reaches this instance. currentScreen is set to 7
        // in both onCreate and onResume.
        app.progressListener = this;
        MyApplication.currentScreen = 7;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Views may only be touched on the UI thread, so the update is posted there. The null check
     * drops calls that come before the bar is found.
     */
    @Override
    public final void onProgressUpdate(float percent) {
        if (progressBar != null) {
            runOnUiThread(new ProgressUpdateRunnable(this, percent));
        }
    }

    @Override
    public final void onProgressStep(float percent) {
        if (progressBar != null) {
            runOnUiThread(new ProgressFinalRunnable(this, percent));
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Pairs with the registerReceiver call in onCreate. The listener is cleared only if it
        // still points here, so a newer instance's registration is kept.
        unregisterReceiver(this.finishReceiver);
        if (app.progressListener == this) {
            app.progressListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
