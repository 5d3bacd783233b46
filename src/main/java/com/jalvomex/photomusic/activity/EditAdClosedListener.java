/*
 * When an ad closes over the edit screen, the work is saved and then the screen's ad state is
 * reset.
 */
package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.AdListener;

final class EditAdClosedListener extends AdListener {
    final ImaActEdit owner;

    EditAdClosedListener(ImaActEdit owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        this.owner.save();
        ImaActEdit.resetAfterAd(this.owner);
    }
}
