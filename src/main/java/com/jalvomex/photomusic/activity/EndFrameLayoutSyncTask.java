/*
 * Sizes the end frame's text container to match the frame image's measured size, so text placed
 * over the image uses the same area.
 */
package com.jalvomex.photomusic.activity;

final class EndFrameLayoutSyncTask implements Runnable {
    final EndFrameFrag endFrame;

    EndFrameLayoutSyncTask(EndFrameFrag frag) {
        endFrame = frag;
    }

    @Override
    public final void run() {
        // Measured sizes are zero until the image has been laid out, so this task only gives
        // useful values when it runs after a layout pass.
        endFrame.textContainer.getLayoutParams().height = endFrame.frameImage.getMeasuredHeight();
        endFrame.textContainer.getLayoutParams().width = endFrame.frameImage.getMeasuredWidth();
        endFrame.textContainer.requestLayout();
    }
}
