package com.jalvomex.photomusic.activity;

final class TextColorChangeListener implements com.rtugeek.android.colorseekbar.a {
    final ImaActEditor owner;

    TextColorChangeListener(ImaActEditor editVar) {
        this.owner = editVar;
    }

    @Override
    public final void a(int i) {
        // Color changes are ignored while no text view is selected.
        if (this.owner.selectedTextView != null) {
            this.owner.selectedTextView.setTextColor(i);
        }
    }
}
