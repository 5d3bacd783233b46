package com.jalvomex.photomusic.model;

/**
 * One picture of the story: a photo or a title frame.
 */
public class ImageData {
    public String imagePath;
}
