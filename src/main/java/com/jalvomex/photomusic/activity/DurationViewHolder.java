/*
 * Holds the row view of a duration list entry. Its label is the view with id android.R.id.text1,
 * which the layout must supply as a CheckedTextView or the cast fails.
 */
package com.jalvomex.photomusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

public final class DurationViewHolder extends RecyclerView.ViewHolder {
    CheckedTextView label;

    public DurationViewHolder(DurationAdapter durationAdapter, View view) {
        super(view);
        this.durationAdapter = durationAdapter;
        label = (CheckedTextView) view.findViewById(android.R.id.text1);
    }

    final DurationAdapter durationAdapter;
}
