package com.jalvomex.photomusic.model;

import java.io.Serializable;

/**
 * A made video, passed in a list from the album to the player.
 */
public class VideoItem implements Serializable {
    public String videoPath;

    public VideoItem(String videoPath) {
        this.videoPath = videoPath;
    }
}
