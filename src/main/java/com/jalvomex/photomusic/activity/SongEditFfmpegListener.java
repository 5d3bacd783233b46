package com.jalvomex.photomusic.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.FfmpegResponseHandler;
import com.videolib.libffmpeg.FfmpegUtils;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.util.AppStateStore;

import java.io.File;

/**
 * Receives ffmpeg callbacks for one trim run of the song editor. Success and failure are decided
 * in onFinish by reading the editor's processed flag.
 */
final class SongEditFfmpegListener extends FfmpegResponseHandler {
    final SongActEdit editor;

    SongEditFfmpegListener(SongActEdit edit) {
        super();
        this.editor = edit;
    }

    @Override
    public final void onStart() {
        Log.d("tavin", "onStart");
    }

    @Override
    public final void onProgress(String str) {
        new StringBuilder(" onpro").append(str);
    }

    @Override
    public final void onSuccess(String str) {
        SongActEdit.setProcessed(this.editor);
        Log.d("tavin", "Success " + str);
    }

    @Override
    public final void onFinish() {
        Log.d("tavin", " finish ");
        // There are three outcomes: export and return, one retry, or an error message. Both final
        // branches clear forceReencode, so the next trim gets its own single retry.
        if (this.editor.processed) {
            SongActEdit songActEdit = this.editor;
            FfmpegUtils.getFileName(this.editor.outputPath);
            // MUSIC is 1 after a successful trim and 0 after the final failure.
            AppStateStore.getInstance().put("MUSIC", Integer.valueOf(1));
            // The trimmed output is copied to a fixed name in the output directory. Any older copy
            // is deleted first so the new one replaces it.
            File file = new File(FfmpegUtils.outputDir, "audio.mp3");
            if (file.exists()) {
                file.delete();
            }
            SongActEdit.renameFile(new File(this.editor.outputPath), file);
            // The media store lists the copy, which stays, not the moved output.
            boolean copyFile = SongActEdit.addToMediaStore(songActEdit, file.getAbsolutePath(), "temp");
            Log.d("tavin", "" + copyFile);
            // From here on, the selected track points at the copy, not the original song file.
            this.editor.currentSong.path = file.getAbsolutePath();
            this.editor.currentSong.fileName = FfmpegUtils.getFileName(file.getAbsolutePath());
            MyApplication.getInstance().setMusicTrack(this.editor.currentSong);
            MyApplication.getInstance().musicTrack = this.editor.currentSong;
            this.editor.progressDialog.dismiss();
            this.editor.setResult(Activity.RESULT_OK);
            this.editor.finish();
            this.editor.forceReencode = false;
        } else if (!this.editor.forceReencode) {
            // the first attempt failed: try once more before reporting an error
            this.editor.forceReencode = true;
            this.editor.progressDialog.dismiss();
            SongActEdit.runTrim(this.editor, "temp");
        } else {
            Log.d("tavin", "fuczzzzzzzzzzzzzzzzz");
            AppStateStore.getInstance().put("MUSIC", Integer.valueOf(0));
            this.editor.progressDialog.dismiss();
            Toast.makeText(this.editor, this.editor.getString(R.string.bottom_sheet_behavior), Toast.LENGTH_SHORT).show();
            this.editor.forceReencode = false;
        }
    }

    @Override
    public final void onFailure(String str) {
        Log.d("tavin", "FAILED with output: " + str);
    }
}
