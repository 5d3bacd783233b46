/*
 * Sizes the editor view to the frame view's current laid-out width and height, then requests
 * layout so the new params take effect.
 */
package com.jalvomex.photomusic.activity;

final class EditorViewSizeRunnable implements Runnable {
    final ImaActEditor owner;

    EditorViewSizeRunnable(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.editorView.getLayoutParams().height = this.owner.frameView.getHeight();
        this.owner.editorView.getLayoutParams().width = this.owner.frameView.getWidth();
        this.owner.editorView.requestLayout();
    }
}
