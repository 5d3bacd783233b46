/*
 * While playing, sets the end position to the current playback point and then stops playback.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditSeekNextUpdateClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditSeekNextUpdateClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        if (songEdit.playing) {
            // playOffset is added to the player position before it is converted to pixels.
            songEdit.endPos = songEdit.waveform.millisecsToPixels(songEdit.player.getCurrentPosition() + songEdit.playOffset);
            // The layout is refreshed with the new end before stopPlayback runs; when not playing,
            // the click does nothing.
            songEdit.refreshLayout();
            songEdit.stopPlayback();
        }
    }
}
