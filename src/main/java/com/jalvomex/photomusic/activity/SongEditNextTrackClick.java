/*
 * Zooms the waveform in, then copies its new start, end, maximum and offset into the editor's
 * positions and refreshes the controls and layout.
 */
package com.jalvomex.photomusic.activity;

import android.view.View;

final class SongEditNextTrackClick implements View.OnClickListener {
    final SongActEdit songEdit;

    SongEditNextTrackClick(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(View view) {
        songEdit.waveform.zoomIn();
        // These reads must follow zoomIn, because the waveform recomputes these pixel values for
        // the new zoom level.
        songEdit.startPos = songEdit.waveform.start;
        songEdit.endPos = songEdit.waveform.end;
        songEdit.maxPos = songEdit.waveform.getMaxPos();
        songEdit.scrollPos = songEdit.waveform.offset;
        songEdit.targetScrollPos = songEdit.scrollPos;
        SongActEdit.updateScrollButtons(songEdit);
        songEdit.refreshLayout();
    }
}
