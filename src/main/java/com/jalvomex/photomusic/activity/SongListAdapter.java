/*
 * Backs the song picker's RecyclerView. allSongs is a fixed copy of the editor's song list taken
 * at construction. visibleSongs is the caller's list; filter clears and refills it, and binding
 * and item count read from it. Row clicks go through each view holder to the editor.
 */
package com.jalvomex.photomusic.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videoleap.video.maker.sella1.R;
import com.jalvomex.photomusic.model.MusicTrack;
import com.jalvomex.photomusic.util.AppUtils;
import com.jalvomex.photomusic.util.MediaHelper;

import java.util.ArrayList;
import java.util.Locale;

public final class SongListAdapter extends RecyclerView.Adapter<SongViewHolder> {
    /**
     * Holds the full, unfiltered list that every filter call rebuilds from.
     */
    ArrayList allSongs = new ArrayList();
    private MediaHelper musicHelper;
    SparseBooleanArray selection = new SparseBooleanArray();
    final SongActEdit songEdit;
    final SongActEdit owner;
    /**
     * This is the list passed in by the caller, so filtering changes that list in place.
     */
    ArrayList visibleSongs;

    public SongListAdapter(SongActEdit actEdit, SongActEdit activity, ArrayList list, MediaHelper musicHelper) {
        this.songEdit = actEdit;
        this.owner = activity;
        this.visibleSongs = list;
        allSongs.addAll(actEdit.songList);
        selection.put(0, true);
        this.musicHelper = musicHelper;
    }

    // Shows the songs whose title contains the query, ignoring case; an empty query shows all.
    static void filter(SongListAdapter adapter, String query) {
        // Matching lowercases both sides. For example, the query "Rock" becomes "rock" and matches
        // a title such as "Hard ROCK Live".
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        adapter.visibleSongs.clear();
        if (lowerQuery.length() == 0) {
            adapter.visibleSongs.addAll(adapter.allSongs);
        } else {
            for (MusicTrack track : (ArrayList<MusicTrack>) adapter.allSongs) {
                if (track.title.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                    adapter.visibleSongs.add(track);
                }
            }
        }
        // The whole list may have changed, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_list_items, viewGroup, false);
        return new SongViewHolder(this, this, inflate);
    }

    @Override
    public final void onBindViewHolder(SongViewHolder songViewHolder, final int i) {
        // The position indexes visibleSongs, so row 0 is the first song that matches the filter,
        // not the first song on the device.
        songViewHolder.titleView.setText(((MusicTrack) visibleSongs.get(i)).title);
        songViewHolder.timeView.setText(AppUtils.formatDuration(((MusicTrack) visibleSongs.get(i)).duration));
    }

    @Override
    public final int getItemCount() {
        return visibleSongs.size();
    }
}
