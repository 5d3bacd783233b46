/*
 * When an ad closes over the selection screen, the selection is finished only if done was the
 * pending menu action; the screen's ad-closed cleanup runs in every case.
 */
package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.AdListener;
import com.videoleap.video.maker.sella1.R;

final class SelectionAdClosedListener extends AdListener {
    final ImaActSelection owner;

    SelectionAdClosedListener(ImaActSelection owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        if (this.owner.pendingAction == R.id.menu_done) {
            this.owner.finishSelection();
        }
        ImaActSelection.onAdClosed(this.owner);
    }
}
