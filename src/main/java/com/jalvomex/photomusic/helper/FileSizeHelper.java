package com.jalvomex.photomusic.helper;

/**
 * Made by the video player, which formats the file size itself.
 */
public class FileSizeHelper {
}
