package com.jalvomex.photomusic.activity;

import android.view.View;
import android.widget.TextView;

final class EndFrameFocusClickListener implements View.OnClickListener {
    EndFrameFocusClickListener(EndFrameFrag frag) {
        this.frag = frag;
    }

    public final void onClick(View view) {
        // The tapped view must be a TextView and becomes the text to edit.
        this.frag.selectedText = (TextView) view;
        this.frag.hintView.setVisibility(View.INVISIBLE);
        this.frag.editorView.setVisibility(View.VISIBLE);
        this.frag.toolPanel.setVisibility(View.VISIBLE);
    }

    final EndFrameFrag frag;
}
