package com.jalvomex.photomusic.activity;

import android.view.View;
import android.widget.TextView;

final class EndFrameFocusClickListener implements View.OnClickListener {
    EndFrameFocusClickListener(EndFrameFrag before) {
        frag = before;
    }

    public final void onClick(View view) {
        // The tapped view must be a TextView and becomes the text to edit; 4 is INVISIBLE and 0 is
        // VISIBLE.
        this.frag.selectedText = (TextView) view;
        this.frag.hintView.setVisibility(4);
        this.frag.editorView.setVisibility(0);
        this.frag.toolPanel.setVisibility(0);
    }

    final EndFrameFrag frag;
}
