package com.jalvomex.photomusic.activity;

import android.view.View;
import android.widget.TextView;

final class TextViewClickListener implements View.OnClickListener {
    final ImaActEditor owner;

    TextViewClickListener(ImaActEditor editVar) {
        this.owner = editVar;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a TextView. It is stored before updateTextPanel so the panel
        // reads this view.
        this.owner.selectedTextView = (TextView) view;
        // 0 is VISIBLE and 8 is GONE, so the text and color panels replace the main panel.
        this.owner.textEditPanel.setVisibility(0);
        this.owner.mainPanel.setVisibility(8);
        this.owner.colorPanel.setVisibility(0);
        this.owner.updateTextPanel();
        this.owner.textToggle.setSelected(true);
    }
}
