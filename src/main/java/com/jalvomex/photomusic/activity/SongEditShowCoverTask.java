/*
 * Shows the start marker and sets its alpha to 255, which makes it fully opaque on the 0 to 255
 * scale.
 */
package com.jalvomex.photomusic.activity;

final class SongEditShowCoverTask implements Runnable {
    final SongActEdit songEdit;

    SongEditShowCoverTask(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void run() {
        SongActEdit.setStartMarkerVisible(songEdit);
        songEdit.startMarker.setAlpha(255);
    }
}
