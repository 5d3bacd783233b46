// Stand-in for the ads SDK's AdListener: callbacks of an ad; in this stand-in
// only the failure callback is ever called.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
