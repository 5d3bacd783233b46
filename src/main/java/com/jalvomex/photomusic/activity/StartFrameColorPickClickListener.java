/*
 * Makes the clicked text view the start frame's selected text. It then shows the color seek bar
 * and its layout, and hides the tools.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;
import android.widget.TextView;

final class StartFrameColorPickClickListener implements View.OnClickListener {
    final StartFrameFrag startFrame;

    StartFrameColorPickClickListener(StartFrameFrag frag) {
        startFrame = frag;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a TextView, or this cast throws.
        startFrame.selectedText = (TextView) view;
        startFrame.colorSeekBar.setVisibility(View.VISIBLE);
        startFrame.colorLayout.setVisibility(View.VISIBLE);
        // INVISIBLE hides the tools but keeps the space they take up, so the layout does not
        // shift.
        startFrame.toolsLayout.setVisibility(View.INVISIBLE);
    }
}
