/*
 * Shows the end marker and sets its alpha to 255, which makes it fully opaque on the 0 to 255
 * scale.
 */
package com.jalvomex.photomusic.activity;

final class SongEditShowPanelTask implements Runnable {
    final SongActEdit songEdit;

    SongEditShowPanelTask(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void run() {
        SongActEdit.setEndMarkerVisible(songEdit);
        songEdit.endMarker.setAlpha(255);
    }
}
