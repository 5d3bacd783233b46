/*
 * Copies the measured size of the measure view onto the editor view's layout params and requests a
 * new layout, so the two views end up the same size.
 */
package com.jalvomex.photomusic.activity;

final class EditorSyncViewSizeRunnable implements Runnable {
    final ImaActEditor owner;

    EditorSyncViewSizeRunnable(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.editorView.getLayoutParams().height = this.owner.measureView.getMeasuredHeight();
        this.owner.editorView.getLayoutParams().width = this.owner.measureView.getMeasuredWidth();
        this.owner.editorView.requestLayout();
    }
}
