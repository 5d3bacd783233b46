/*
 * Holds the title and duration views for one song row. It attaches a click listener once, when the
 * holder is created, so a row whose content is rebound keeps the same listener.
 */
package com.jalvomex.photomusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.videoleap.video.maker.sella1.R;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    final SongListAdapter adapter;
    /**
     * The adapter builds each holder with the same adapter in both parameters.
     */
    final SongListAdapter parentAdapter;
    TextView titleView;
    TextView timeView;

    public SongViewHolder(SongListAdapter adapter, SongListAdapter songListAdapter, View view) {
        super(view);
        this.adapter = adapter;
        this.parentAdapter = songListAdapter;
        this.titleView = (TextView) view.findViewById(R.id.tv_name_song);
        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        view.setOnClickListener(new SongItemClickListener(this, adapter));
    }
}
