package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.a_2;

final class PreActAdCloseListener extends a_2 {
    PreActAdCloseListener(PreAct before) {
        preAct = before;
    }

    public final void c() {
        // The overlay appears only when scrollOffset is 101; advanceAfterAd runs in every case.
        if (preAct.scrollOffset == 101) {
            preAct.showPreviewOverlay();
        }
        preAct.advanceAfterAd();
    }

    final PreAct preAct;
}
