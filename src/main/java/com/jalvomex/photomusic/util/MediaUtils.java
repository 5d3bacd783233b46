package com.jalvomex.photomusic.util;

import com.videolib.libffmpeg.AppDirs;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** The length of a media file in ms, 0 when it can't be read. */
    public static long getDuration(String path) {
        return AppDirs.getAudioDuration(path);
    }
}
