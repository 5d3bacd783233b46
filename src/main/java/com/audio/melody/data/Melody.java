package com.audio.melody.data;

import com.videoleap.video.maker.sella1.R;

/**
 * The melodies bundled with the app. DEFAULT (number 1000) stands for the story's first music.
 */
public enum Melody {
    DEFAULT(1000, 0),
    MELODY_1(1, R.raw.melody1),
    MELODY_2(2, R.raw.melody2),
    MELODY_3(3, R.raw.melody3);

    public final int number;
    private final int rawResId;

    Melody(int number, int rawResId) {
        this.number = number;
        this.rawResId = rawResId;
    }

    public int getRawResId() {
        return rawResId;
    }
}
