package com.jalvomex.photomusic.util;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

/**
 * Opens a screen that grows out of the view that was touched.
 */
public final class ActivityTransition {
    private ActivityTransition() {
    }

    public static void startWithTransition(View view, Intent intent) {
        ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        view.getContext().startActivity(intent, options.toBundle());
    }
}
