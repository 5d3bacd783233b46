/*
 * Used by PreActThemeThread for the copied theme track. When the player is prepared, its duration
 * in milliseconds is written into the MusicTrack, and the player is then stopped and released, so
 * it only measures length.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.model.MusicTrack;

final class ThemeMusicPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final PreActThemeThread thread;
  final MusicTrack track;

  ThemeMusicPreparedListener(PreActThemeThread paramPreActThemeThread, MusicTrack paramMusicTrack)
  {
    this.thread = paramPreActThemeThread;
    this.track = paramMusicTrack;
  }

  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    MusicTrack localMusicTrack = this.track;
    int i = paramMediaPlayer.getDuration();
    localMusicTrack.duration = i;
    paramMediaPlayer.stop();
    paramMediaPlayer.release();
  }
}
