/*
 * Receives a bottom sheet's new BottomSheetState through onStateChanged.
 */
package com.jalvomex.photomusic.view;

public interface BottomSheetStateListener {
    void onStateChanged(BottomSheetState state);
}
