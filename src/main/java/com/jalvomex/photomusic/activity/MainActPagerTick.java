package com.jalvomex.photomusic.activity;

/**
 * Runs the pager task every PAGER_DELAY ms while MainAct is in front.
 */
final class MainActPagerTick implements Runnable {
    final MainAct mainAct;
    final Runnable pagerTask;

    MainActPagerTick(MainAct act, Runnable task) {
        mainAct = act;
        pagerTask = task;
    }

    @Override
    public final void run() {
        pagerTask.run();
        mainAct.handler.postDelayed(this, MainAct.PAGER_DELAY);
    }
}
