/*
 * Closes the song editor when the dialog button it is attached to is pressed, no matter which
 * button index is passed.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class SongEditExitClickListener implements DialogInterface.OnClickListener {
    final SongActEdit songEdit;

    SongEditExitClickListener(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        songEdit.finish();
    }
}
