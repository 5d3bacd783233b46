package com.jalvomex.photomusic.adapter;

import android.view.View;

/**
 * Told when a row of a photo list is tapped; the row's tag is its position as a String.
 */
public interface ItemSelectListener {
    void onItemSelect(View view);
}
