/*
 * Chooses the MusicTrack stored in the app for PreAct. On the first-time-theme path it copies the
 * bundled ThemeMusic.Music1 raw resource into temp.mp3 under AppDirs.tempDir. It builds a
 * MusicTrack for that file, titled with the melody string and the theme's display name, and stores
 * it with app.setMusicTrack. Otherwise it opens the existing app.musicTrack path with a
 * MediaPlayer and stores the same object back. Exceptions in either branch are caught, and
 * execution still falls through to the final UI-thread post.
 */
package com.jalvomex.photomusic.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.media.theme.music.ThemeMusic;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.AppDirs;
import com.jalvomex.photomusic.model.MusicTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Picks the preview music off the UI thread. It always ends by posting PreActRunnable, even
 * after an exception.
 */
final class PreActThemeThread extends Thread
{
  final PreAct preAct;

  PreActThemeThread(PreAct paramPreAct)
  {
    this.preAct = paramPreAct;
  }

  public final void run()
  {
    new StringBuilder().append("Preview activity settheme isFristTimeTheme ").append(this.preAct.app.isFirstTimeTheme);
    if (this.preAct.app.isFirstTimeTheme)
    {
      // The flag is cleared before any file work. If the copy or prepare fails, later runs take
      // the else branch with whatever app.musicTrack holds.
      this.preAct.app.isFirstTimeTheme = false;
      try
      {
        AppDirs.tempDir.mkdirs();
        File localFile = new File(AppDirs.tempDir, "temp.mp3");
        // Any earlier temp.mp3 is deleted and recreated, so the copy starts from an empty file.
        if (localFile.exists())
          AppDirs.deleteFile(localFile);
        localFile.createNewFile();
        // try-with-resources closes both streams before MediaPlayer opens the file, so the data is
        // flushed.
        try (InputStream localInputStream = this.preAct.getResources().openRawResource(ThemeMusic.Music1.getRawResId());
             FileOutputStream localFileOutputStream = new FileOutputStream(localFile))
        {
          // Copies in 1024-byte chunks. The loop ends when read returns -1 at end of stream, or 0.
          byte[] arrayOfByte = new byte[1024];
          while (true)
          {
            int i = localInputStream.read(arrayOfByte);
            if (i <= 0)
              break;
            localFileOutputStream.write(arrayOfByte, 0, i);
          }
        }
        MediaPlayer localMediaPlayer = new MediaPlayer();
        localMediaPlayer.setDataSource(localFile.getAbsolutePath());
        localMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // prepare() blocks until the file is ready, which is one reason this work runs on a worker
        // thread.
        localMediaPlayer.prepare();
        MusicTrack localMusicTrack = new MusicTrack();
        localMusicTrack.path = localFile.getAbsolutePath();
        ThemeMusicPreparedListener localThemeMusicPreparedListener = new ThemeMusicPreparedListener(this, localMusicTrack);
        localMediaPlayer.setOnPreparedListener(localThemeMusicPreparedListener);
        // The title is the localized melody string, a space and the theme's display name.
        localMusicTrack.title = this.preAct.getString(R.string.melody_str) + " " + ThemeMusic.Music1.displayName;
        this.preAct.app.setMusicTrack(localMusicTrack);
      }
      catch (Exception localException)
      {
        new StringBuilder().append("Preview act settheme exception1 ").append(localException.getMessage());
      }
    }
    else
    {
      try
      {
        // If musicTrack is null or its path can't be opened, the exception is caught below and the
        // track is not stored again.
        MusicTrack localMusicTrack = this.preAct.app.musicTrack;
        MediaPlayer localMediaPlayer = new MediaPlayer();
        localMediaPlayer.setDataSource(localMusicTrack.path);
        localMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        localMediaPlayer.prepare();
        DurationPreparedListener localDurationPreparedListener = new DurationPreparedListener(this, localMusicTrack);
        localMediaPlayer.setOnPreparedListener(localDurationPreparedListener);
        this.preAct.app.setMusicTrack(localMusicTrack);
      }
      catch (Exception localException)
      {
        new StringBuilder().append("Preview act settheme exception2 ").append(localException.getMessage());
      }
    }
    PreAct localPreAct = this.preAct;
    PreActRunnable localPreActRunnable = new PreActRunnable(this);
    localPreAct.runOnUiThread(localPreActRunnable);
  }
}
