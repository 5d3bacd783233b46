package com.jalvomex.photomusic.model;

/**
 * A piece of music: a song of the device, a bundled melody or a trimmed copy. Duration is in ms.
 */
public class MusicTrack {
    public long id;
    public String title;
    public String path;
    public String displayName;
    public String fileName;
    public long duration;
}
