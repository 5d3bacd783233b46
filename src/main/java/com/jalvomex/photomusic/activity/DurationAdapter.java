/*
 * Lists the per-image durations held in PreAct.durationValues as checkable rows. The row equal to
 * PreAct.secondsPerImage is shown checked. Each bound row gets a DurationClickListener carrying
 * its value, and that listener calls notifyDataSetChanged so the check mark moves.
 */
package com.jalvomex.photomusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.videoleap.video.maker.sella1.R;

final class DurationAdapter extends RecyclerView.Adapter {
    private DurationAdapter(PreAct preAct) {
        this.preAct = preAct;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DurationViewHolder(this, preAct.inflater.inflate(R.layout.item_list_dur, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DurationViewHolder viewHolder = (DurationViewHolder) holder;
        float seconds = preAct.durationValues[position];
        // Formats the value with one decimal place in the default locale, then the localized unit;
        // 1.5 becomes "1.5 " followed by the st_second string.
        viewHolder.label.setText(String.format(new StringBuilder().append("%.1f ").append(preAct.getString(R.string.st_second)).toString(), new Object[]{Float.valueOf(seconds)}));
        // This is an exact float comparison, so a row is checked only when secondsPerImage was set
        // from this very array value.
        viewHolder.label.setChecked(seconds == preAct.secondsPerImage);
        viewHolder.label.setOnClickListener(new DurationClickListener(this, seconds));
    }

    public final int getItemCount() {
        return preAct.durationValues.length;
    }

    final PreAct preAct;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DurationAdapter(PreAct act, byte b) {
        this(act);
    }
}
