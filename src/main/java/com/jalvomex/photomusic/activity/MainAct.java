package com.jalvomex.photomusic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.util.AdsUtils;
import com.videoleap.video.maker.sella1.R;

/**
 * The launcher: "create video" starts a new story, "my videos" opens the album, back asks to exit.
 */
public class MainAct extends AppCompatActivity implements View.OnClickListener {
    /** Set by exitApp: the app's screens still in the back stack finish as they resume. */
    public static boolean isExiting;
    static int currentPage;
    static int pageCount;
    static final long PAGER_DELAY = 3000L;
    Dialog exitDialog;
    View firstAdView, secondAdView;
    int selectedButtonId;
    /** Shown before a button's action; MainActTabAdListener runs the action once it closes. */
    InterstitialAd interstitial;
    /** Shown before the exit dialog; MainActInterstitialListener calls onAdClosed. */
    InterstitialAd exitInterstitial;
    final Handler handler = new Handler();
    Runnable pagerTick;

    static void resetPager() {
        currentPage = 0;
    }

    static void loadNextAd(MainAct act) {
        act.interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExiting = false;
        setContentView(R.layout.act_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);

        firstAdView = findViewById(R.id.firstAdView);
        secondAdView = findViewById(R.id.secondAdView);
        ((AdView) firstAdView).setAdListener(new MainActFirstAdListener(this));
        ((AdView) secondAdView).setAdListener(new MainActSecondAdListener(this));
        ((AdView) firstAdView).loadAd(new AdRequest.Builder().build());
        ((AdView) secondAdView).loadAd(new AdRequest.Builder().build());

        interstitial = AdsUtils.createInterstitial(this, getString(R.string.admob_full_id));
        interstitial.setAdListener(new MainActTabAdListener(this));
        loadNextAd(this);
        exitInterstitial = AdsUtils.createInterstitial(this, getString(R.string.admob_full_id));
        exitInterstitial.setAdListener(new MainActInterstitialListener(this, exitInterstitial));
        exitInterstitial.loadAd(new AdRequest.Builder().build());

        ViewPager pager = findViewById(R.id.pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, (byte) 0);
        pager.setAdapter(adapter);
        pageCount = adapter.getCount();
        resetPager();
        pagerTick = new MainActPagerTick(this, new MainActPagerTask(this, pager));

        findViewById(R.id.btnCreateVideo).setOnClickListener(this);
        findViewById(R.id.btnViewVideo).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(pagerTick, PAGER_DELAY);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(pagerTick);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(pagerTick);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        selectedButtonId = view.getId();
        // No interstitial is loaded while ads don't load, so the action runs at once.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else if (selectedButtonId == R.id.btnCreateVideo) {
            createVideo();
        } else {
            viewVideo();
        }
    }

    @Override
    public void onBackPressed() {
        if (exitInterstitial.isLoaded()) {
            exitInterstitial.show();
        } else {
            showExitDialog();
        }
    }

    void onAdClosed() {
        showExitDialog();
    }

    private void showExitDialog() {
        exitDialog = new AlertDialog.Builder(this, R.style.AppAlertDialog)
                .setMessage(getText(R.string.exit_message))
                .setPositiveButton(R.string.alert_ok_button, new MainActOkClick(this))
                .setNegativeButton(R.string.dialog_cancel, new MainActDismissClick(this))
                .show();
    }

    void exitApp() {
        isExiting = true;
        finish();
    }

    void createVideo() {
        MyApplication app = MyApplication.getInstance();
        MyApplication.isEditMode = false;
        app.setMusicTrack(null);
        app.selectedImages.clear();
        MyApplication.framesAdded = false;
        startActivity(new Intent(this, ImaActSelection.class));
    }

    void viewVideo() {
        startActivity(new Intent(this, VideoActAlbum.class));
    }
}
