// Stand-in for the ads SDK's interstitial ad under its short name: no ad ever
// loads, so every load reports "no fill" to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {

    private static final int ERROR_CODE_NO_FILL = 3;

    public final Status a = new Status();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private String adUnitId;

    public h(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    // Sets the listener.
    public void a(AdListener l) {
        listener = l;
    }

    // Loads an ad: reports "no fill" on the main thread.
    public void a(AdRequest r) {
        AdListener l = listener;
        if (l != null) {
            mainHandler.post(() -> l.a(ERROR_CODE_NO_FILL));
        }
    }

    // Shows the ad if one is loaded; none ever is.
    public boolean a() {
        return false;
    }

    public static class Status {

        // Whether an ad is loaded.
        public boolean a() {
            return false;
        }
    }
}
