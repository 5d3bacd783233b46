package com.jalvomex.photomusic.view;

/**
 * Set on a RangeSeekBar by the song editor, which reads the chosen range when it needs it.
 */
public interface SongSelectListener {
}
