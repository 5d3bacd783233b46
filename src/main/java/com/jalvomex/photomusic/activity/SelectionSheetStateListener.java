/*
 * Flips the selection screen's arrow icon as its bottom sheet changes state: an up arrow while
 * collapsed or anchored, and a down arrow in every other state.
 */
package com.jalvomex.photomusic.activity;

import com.videoleap.video.maker.sella1.R;
import com.jalvomex.photomusic.view.BottomSheetState;
import com.jalvomex.photomusic.view.BottomSheetStateListener;

final class SelectionSheetStateListener implements BottomSheetStateListener {
    final ImaActSelection selection;
    final ImaActSelection owner;

    /**
     * The second argument becomes owner, the instance whose arrow icon is updated.
     */
    SelectionSheetStateListener(ImaActSelection instance, ImaActSelection selection) {
        this.selection = instance;
        this.owner = selection;
    }

    @Override
    public final void onStateChanged(BottomSheetState bottomSheetState) {
        if (bottomSheetState == BottomSheetState.COLLAPSED || bottomSheetState == BottomSheetState.ANCHORED) {
            this.owner.arrowView.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            this.owner.arrowView.setImageResource(R.drawable.ic_down);
        }
    }
}
