package com.jalvomex.photomusic.activity;

import android.content.Context;

import com.bumptech.glide.h_2;

public final class PreActCacheThread extends Thread {
    public PreActCacheThread(PreAct act) {
        super();
        preAct = act;
    }

    /**
     * Runs on its own thread, so this h_2 call stays off the main thread.
     */
    public final void run() {
        h_2.a((Context) preAct).b();
    }

    final PreAct preAct;
}
