package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.a_2;

final class EditAdClosedListener extends a_2 {
    final ImaActEdit owner;

    EditAdClosedListener(ImaActEdit editVar) {
        this.owner = editVar;
    }

    /**
     * Saves before resetAfterAd, so the reset happens after the project has been written.
     */
    @Override
    public final void c() {
        this.owner.save();
        ImaActEdit.resetAfterAd(this.owner);
    }
}
