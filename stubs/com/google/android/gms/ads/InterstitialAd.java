// Stand-in for the ads SDK's InterstitialAd: h under its long name.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends h {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void loadAd(AdRequest r) {
        a(r);
    }

    public void setAdListener(AdListener l) {
        a(l);
    }
}
