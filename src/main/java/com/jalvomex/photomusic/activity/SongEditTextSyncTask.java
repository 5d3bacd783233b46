/*
 * Keeps the start and end time fields in step with the marker positions, checking every 100 ms.
 */
package com.jalvomex.photomusic.activity;

final class SongEditTextSyncTask implements Runnable {
    final SongActEdit songEdit;

    SongEditTextSyncTask(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void run() {
        // A field is rewritten only when its value changed since the last write and the user is
        // not editing it. For example, startPos going from 120 to 150 rewrites the text once and
        // stores 150 in prevStart.
        if (songEdit.startPos != songEdit.prevStart && !songEdit.startText.hasFocus()) {
            songEdit.startText.setText(SongActEdit.getTimeText(songEdit, songEdit.startPos));
            songEdit.prevStart = songEdit.startPos;
        }
        if (songEdit.endPos != songEdit.prevEnd && !songEdit.endText.hasFocus()) {
            songEdit.endText.setText(SongActEdit.getTimeText(songEdit, songEdit.endPos));
            songEdit.prevEnd = songEdit.endPos;
        }
        // Reposting keeps the loop running as long as the handler holds this runnable.
        songEdit.handler.postDelayed(songEdit.updateRunnable, 100L);
    }
}
