package com.jalvomex.photomusic.activity;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainAct extends AppCompatActivity {
    public static boolean isExiting;
    static int currentPage;
    static int pageCount;
    Dialog exitDialog;
    View firstAdView, secondAdView;
    int selectedButtonId;

    static void resetPager() {
    }

    static void loadNextAd(MainAct act) {
    }

    void exitApp() {
    }

    void onAdClosed() {
    }

    void createVideo() {
    }

    void viewVideo() {
    }
}
