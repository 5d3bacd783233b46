package com.jalvomex.photomusic.util;

/**
 * Marks the screen that the song list belongs to.
 */
public interface MediaHelper {
}
