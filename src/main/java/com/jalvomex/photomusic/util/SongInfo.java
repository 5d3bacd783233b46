package com.jalvomex.photomusic.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.videolib.libffmpeg.FfmpegUtils;

/**
 * The title of a song file: as the media store lists it, else its file name.
 */
public class SongInfo {
    public String title;

    public SongInfo(Context context, String path) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"title"}, "_data = ?", new String[]{path}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                title = cursor.getString(0);
            }
            cursor.close();
        }
        if (title == null) {
            title = FfmpegUtils.getFileName(path);
        }
    }
}
