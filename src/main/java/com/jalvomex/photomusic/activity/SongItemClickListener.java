/*
 * Tells the song editor to select the clicked row. The position is read when the click happens, so
 * it points into the list as currently shown.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongItemClickListener implements View.OnClickListener {
    final SongViewHolder holder;
    final SongListAdapter adapter;

    SongItemClickListener(SongViewHolder holder, SongListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.songEdit.selectSong(holder.getAdapterPosition(), true);
    }
}
