/*
 * Sizes the start frame's text container to match the frame image's measured size.
 */
package com.jalvomex.photomusic.activity;

final class StartFrameLayoutSyncTask implements Runnable {
    final StartFrameFrag startFrame;

    StartFrameLayoutSyncTask(StartFrameFrag frag) {
        startFrame = frag;
    }

    @Override
    public final void run() {
        // Measured sizes are zero until the image has been laid out, so this needs to run after a
        // layout pass; requestLayout then applies the new sizes.
        startFrame.textContainer.getLayoutParams().height = startFrame.frameImage.getMeasuredHeight();
        startFrame.textContainer.getLayoutParams().width = startFrame.frameImage.getMeasuredWidth();
        startFrame.textContainer.requestLayout();
    }
}
