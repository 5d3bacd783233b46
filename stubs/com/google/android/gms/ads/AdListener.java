// Stand-in for the ads SDK's AdListener: callbacks of an ad; in this stand-in
// only the failure callback is ever called.
package com.google.android.gms.ads;

public class AdListener {

    // Called when an ad has loaded.
    public void a() {
    }

    // Called when an ad has been closed.
    public void c() {
    }

    // Called when an ad failed to load.
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
