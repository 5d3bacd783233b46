/*
 * The states a bottom sheet moves between, passed to BottomSheetStateListener.
 */
package com.jalvomex.photomusic.view;

public enum BottomSheetState {
    COLLAPSED, ANCHORED, EXPANDED
}
