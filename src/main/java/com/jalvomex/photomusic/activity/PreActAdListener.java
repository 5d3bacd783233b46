package com.jalvomex.photomusic.activity;

import android.view.View;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e;

final class PreActAdListener extends a_2 {
    PreActAdListener(PreAct before) {
        preAct = before;
    }

    /**
     * Shows the ad image before delegating to the base a().
     */
    public final void a() {
        preAct.adImage.setVisibility(View.VISIBLE);
        super.a();
    }

    /**
     * Hides the ad image, then passes a new e().a() value to fullGiftAd.a.
     */
    public final void c() {
        preAct.adImage.setVisibility(View.GONE);
        preAct.fullGiftAd.a(new e().a());
    }

    /**
     * Any error hides the ad image; the error code is ignored.
     */
    public final void a(int errorCode) {
        preAct.adImage.setVisibility(View.GONE);
    }

    final PreAct preAct;
}
