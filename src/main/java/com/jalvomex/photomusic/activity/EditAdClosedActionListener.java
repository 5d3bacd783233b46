/*
 * When an ad closes over the editor, the edit is applied only if the pending action was the done
 * action; the editor's ad state is reset either way.
 */
package com.jalvomex.photomusic.activity;

import com.google.android.gms.ads.AdListener;
import com.videoleap.video.maker.sella1.R;

final class EditAdClosedActionListener extends AdListener {
    final ImaActEditor owner;

    EditAdClosedActionListener(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        if (this.owner.selectedAction == R.id.action_done) {
            this.owner.applyEdit();
        }
        ImaActEditor.resetAfterAdAction(this.owner);
    }
}
