package com.jalvomex.photomusic.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalvomex.photomusic.MyApplication;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.FfmpegUtils;

import java.io.File;

public final class AppUtils {
    private AppUtils() {
    }

    /** A duration in ms as "mm:ss". */
    public static String formatDuration(long ms) {
        return FfmpegUtils.formatTime((int) ms);
    }

    /** The media store uri of a video file, which another app may read; the file is added when it isn't listed. */
    public static Uri getShareUri(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(videos, new String[]{"_id"}, "_data = ?", new String[]{file.getAbsolutePath()}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(videos, cursor.getLong(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", FfmpegUtils.getFileName(file.getAbsolutePath()));
        values.put("mime_type", "video/mp4");
        return resolver.insert(videos, values);
    }

    /** Hides a tool panel together with the keyboard. */
    public static void hideView(Activity activity, View view) {
        view.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True while the app holds a selection of photos to make a story of. */
    public static boolean isAppReady(Context context) {
        return !MyApplication.getInstance().selectedImages.isEmpty();
    }

    /** Gives a menu item's title the menu text colour. */
    public static void applyMenuStyle(Context context, MenuItem item) {
        SpannableString title = new SpannableString(item.getTitle());
        title.setSpan(new ForegroundColorSpan(context.getColor(R.color.menu_text)), 0, title.length(), 0);
        item.setTitle(title);
    }
}
