/*
 * Applies the melody chosen in a dialog. A bundled melody is copied out of its raw resource into a
 * temp MP3, which becomes the application's music track under a numbered title. The default track
 * is used instead when the number is 1000. The preview is then rewound and restarted with the new
 * music, and the dialog always closes.
 */
package com.jalvomex.photomusic.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.audio.melody.data.Melody;
import com.videolib.libffmpeg.FileUtils;
import com.jalvomex.photomusic.model.MusicTrack;
import com.videoleap.video.maker.sella1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class MelodyPlayClickListener implements View.OnClickListener {
    MelodyPlayClickListener(PreAct preAct, AlertDialog dialog) {
        this.preAct = preAct;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        Melody melody = preAct.melody;
        // With no melody chosen, the click only dismisses the dialog.
        if (melody != null) {
            try {
                MusicTrack musicTrack;
                // 1000 means no bundled melody: fall back to the default track
                if (preAct.melody.number != 1000) {
                    // The temp directory is created if needed, and any earlier temp.mp3 is deleted
                    // first, so each choice starts from an empty file.
                    FileUtils.tempDir.mkdirs();
                    File file = new File(FileUtils.tempDir, "temp.mp3");
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                    file.createNewFile();
                    // copy the raw melody resource into a temp file
                    try (InputStream is = preAct.getResources().openRawResource(preAct.melody.getRawResId());
                         FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[1024];
                        while (true) {
                            int size = is.read(buf);
                            // read returns -1 at end of stream, which ends the copy; the buffer
                            // holds 1024 bytes per pass.
                            if (size <= 0) {
                                break;
                            }
                            fos.write(buf, 0, size);
                        }
                    }
                    MediaPlayer mp = new MediaPlayer();
                    mp.setDataSource(file.getAbsolutePath());
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepare is the blocking call, so an unreadable file throws here, before the
                    // track is set, and the catch below skips the rest.
                    mp.prepare();
                    musicTrack = new MusicTrack();
                    musicTrack.path = file.getAbsolutePath();
                    mp.setOnPreparedListener(new MelodyPreparedListener(preAct, musicTrack));
                    // The title is melody_str, a space and the melody number, for example
                    // "<melody_str> 7".
                    musicTrack.title = new StringBuilder().append(preAct.getString(R.string.melody_str)).append(" ").append(preAct.melody.number).toString();
                    preAct.app.setMusicTrack(musicTrack);
                } else {
                    musicTrack = preAct.app.defaultTrack;
                    preAct.app.setMusicTrack(musicTrack);
                }
                // Resetting progress and flagging needsRefresh before restartMusic makes playback
                // start from zero with the new track.
                preAct.progress = 0;
                preAct.app.needsRefresh = true;
                preAct.restartMusic();
                // reset pauses and rewinds the slideshow through fadeIn; fadeOut then resumes it,
                // so this order leaves the preview playing.
                preAct.previewTicker.reset();
                preAct.previewTicker.fadeOut();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs after the try and its catch, so the dialog closes even when copying or
        // preparing the melody fails.
        dialog.dismiss();
    }

    final PreAct preAct;
    final AlertDialog dialog;
}
