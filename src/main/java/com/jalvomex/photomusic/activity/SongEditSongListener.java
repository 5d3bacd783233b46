/*
 * Implements the song-selection listener type and holds two song-editor references; this class
 * declares no methods of its own.
 */
package com.jalvomex.photomusic.activity;

import com.jalvomex.photomusic.view.SongSelectListener;

final class SongEditSongListener implements SongSelectListener {
    final SongActEdit firstEdit;
    final SongActEdit songEdit;

    SongEditSongListener(SongActEdit firstEdit, SongActEdit songEdit) {
        this.firstEdit = firstEdit;
        this.songEdit = songEdit;
    }
}
