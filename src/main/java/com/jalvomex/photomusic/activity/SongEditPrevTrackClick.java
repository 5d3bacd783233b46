package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditPrevTrackClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditPrevTrackClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        // Zooms out, then copies the view's recomputed positions back into the editor. offsetGoal
        // is set equal to offset so both agree.
        songEdit.waveformView.zoomOut();
        songEdit.startPos = songEdit.waveformView.start;
        songEdit.endPos = songEdit.waveformView.end;
        songEdit.maxPos = songEdit.waveformView.maxPos();
        songEdit.offset = songEdit.waveformView.offset;
        songEdit.offsetGoal = songEdit.offset;
        SongActEdit.updateZoomButtons(songEdit);
        songEdit.updateDisplay();
    }
}
