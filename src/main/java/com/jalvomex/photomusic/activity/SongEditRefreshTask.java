/*
 * Wraps the editor's refreshLayout in a Runnable so it can be posted to run later.
 */
package com.jalvomex.photomusic.activity;

final class SongEditRefreshTask implements Runnable {
    final SongActEdit songEdit;

    SongEditRefreshTask(SongActEdit edit) {
        this.songEdit = edit;
    }

    @Override
    public final void run() {
        songEdit.refreshLayout();
    }
}
