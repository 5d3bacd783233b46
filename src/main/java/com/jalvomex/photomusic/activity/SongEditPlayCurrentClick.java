/*
 * Starts the editor's playback from its current start position, startPos, whenever the attached
 * view is clicked.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditPlayCurrentClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditPlayCurrentClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        songEdit.startPlayback(songEdit.startPos);
    }
}
