/*
 * Loads the device's music for the song editor off the UI thread. onPreExecute shows a progress
 * dialog, and doInBackground fills songList and picks the first song. onPostExecute closes the
 * dialog and then builds the list or warns that no music was found.
 */
package com.jalvomex.photomusic.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.jalvomex.photomusic.model.MusicTrack;

public final class SongLoadTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final SongActEdit songEdit;

    public SongLoadTask(SongActEdit songActEdit) {
        this.songEdit = songActEdit;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        this.songEdit.songList = SongActEdit.loadMusicList(this.songEdit);
        if (this.songEdit.songList.size() > 0) {
            this.songEdit.currentSong = (MusicTrack) this.songEdit.songList.get(0);
            this.songEdit.sourcePath = this.songEdit.currentSong.path;
        } else {
            // "record" marks that no song was found; onPostExecute checks for this value.
            this.songEdit.sourcePath = "record";
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The dialog created in onPreExecute is dismissed before either branch runs.
        this.progressDialog.dismiss();
        // The list and selected song are set up only when a real source path was chosen.
        if (!this.songEdit.sourcePath.equals("record")) {
            SongActEdit.setupSongList(this.songEdit);
            SongActEdit.loadSelectedSong(this.songEdit);
            songEdit.supportInvalidateOptionsMenu();
        } else if (this.songEdit.songList.size() == 0) {
            Toast.makeText(this.songEdit.getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.songEdit);
        this.progressDialog.setTitle("Please wait");
        this.progressDialog.setMessage("Loading music...");
        this.progressDialog.show();
    }
}
