// Stand-in for the ads SDK's interstitial ad: no ad ever loads, so every load
// reports "no fill" to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    // Loads an ad: reports "no fill" on the main thread.
    public void loadAd(AdRequest r) {
        AdListener l = listener;
        if (l != null) {
            mainHandler.post(() -> l.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }

    // No ad is ever loaded.
    public boolean isLoaded() {
        return false;
    }

    // Shows the ad if one is loaded; none ever is.
    public void show() {
    }
}
