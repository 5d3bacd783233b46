package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.AdListener;

final class PreActAdCloseListener extends AdListener {
    PreActAdCloseListener(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onAdClosed() {
        // The overlay appears only when lastRequestCode is 101; advanceAfterAd runs in every case.
        if (preAct.lastRequestCode == 101) {
            preAct.showPreviewOverlay();
        }
        preAct.advanceAfterAd();
    }

    final PreAct preAct;
}
