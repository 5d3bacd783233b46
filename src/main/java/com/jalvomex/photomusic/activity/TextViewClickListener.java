/*
 * Makes the tapped text view the selected one and switches the editor into text-editing mode,
 * showing the text and color panels in place of the main panel and marking the text toggle
 * selected.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;
import android.widget.TextView;

final class TextViewClickListener implements View.OnClickListener {
    final ImaActEditor owner;

    TextViewClickListener(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.selectedTextView = (TextView) view;
        // The text and color panels replace the main panel.
        this.owner.textEditPanel.setVisibility(View.VISIBLE);
        this.owner.mainPanel.setVisibility(View.GONE);
        this.owner.colorPanel.setVisibility(View.VISIBLE);
        this.owner.updateTextPanel();
        this.owner.textToggle.setSelected(true);
    }
}
