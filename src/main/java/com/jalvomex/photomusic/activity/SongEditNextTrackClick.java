package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditNextTrackClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditNextTrackClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // Zooms in, then copies the view's recomputed positions back into the editor. offsetGoal
        // is set equal to offset so both agree.
        songEdit.waveformView.zoomIn();
        songEdit.startPos = songEdit.waveformView.start;
        songEdit.endPos = songEdit.waveformView.end;
        songEdit.maxPos = songEdit.waveformView.maxPos();
        songEdit.offset = songEdit.waveformView.offset;
        songEdit.offsetGoal = songEdit.offset;
        SongActEdit.updateZoomButtons(songEdit);
        songEdit.updateDisplay();
    }
}
