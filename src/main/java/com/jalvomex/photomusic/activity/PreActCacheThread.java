package com.jalvomex.photomusic.activity;

import com.bumptech.glide.Glide;

public final class PreActCacheThread extends Thread {
    public PreActCacheThread(PreAct act) {
        super();
        preAct = act;
    }

    /**
     * Runs on its own thread, so clearing the disk cache stays off the main thread.
     */
    public final void run() {
        Glide.get(preAct).clearDiskCache();
    }

    final PreAct preAct;
}
