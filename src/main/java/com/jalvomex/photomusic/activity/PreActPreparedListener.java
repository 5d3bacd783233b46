/*
 * Measures a track. Once the MediaPlayer is prepared, its duration in milliseconds is written into
 * the given MusicTrack, and the player is then stopped and released.
 */
package com.jalvomex.photomusic.activity;

import android.media.MediaPlayer;

import com.jalvomex.photomusic.model.MusicTrack;

final class PreActPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final PreAct preAct;
  final MusicTrack track;

  PreActPreparedListener(PreAct paramPreAct, MusicTrack paramMusicTrack)
  {
    this.preAct = paramPreAct;
    this.track = paramMusicTrack;
  }

  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    MusicTrack localMusicTrack = this.track;
    int i = paramMediaPlayer.getDuration();
    localMusicTrack.duration = i;
    paramMediaPlayer.stop();
    // After release the player can't be used again, so it serves only to read the duration.
    paramMediaPlayer.release();
  }
}
