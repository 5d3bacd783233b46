/*
 * Pairs a theme melody's raw audio resource with its display label; the single constant links
 * melody1 to the label "1".
 */
package com.media.theme.music;

import com.videoleap.video.maker.sella1.R;

/**
 * The music that a story's preview starts with.
 */
public enum ThemeMusic {
    Music1(R.raw.melody1, "1");

    public final String displayName;
    private final int rawResId;

    ThemeMusic(int rawResId, String displayName) {
        this.rawResId = rawResId;
        this.displayName = displayName;
    }

    public int getRawResId() {
        return rawResId;
    }
}
