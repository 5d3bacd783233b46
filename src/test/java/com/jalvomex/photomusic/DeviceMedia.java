/*
 * Runs an in-memory media store under MediaStore.AUTHORITY for Robolectric tests, so app code that
 * queries images, audio or video finds real rows. install registers the provider, and onCreate
 * then builds the three tables from one shared column set. query, insert, update and delete send
 * the call to the table named by the URI's second path segment. addImage and addSong first write a
 * real file under external storage and then insert its row through insert, so the _data column
 * points at a file that exists. install must run before the add methods because db only exists
 * after onCreate.
 */
package com.jalvomex.photomusic;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's media store, as a device holds it: a "media" content provider with the images,
 * audio and video tables that the app reads, and files to list in it.
 */
public class DeviceMedia extends ContentProvider {
    /**
     * All three tables share this column list, so an insert or query naming a column not listed
     * here fails on any table.
     */
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT,"
            + " duration INTEGER, is_music INTEGER, mime_type TEXT, artist TEXT, album TEXT, date_added INTEGER)";
    private SQLiteDatabase db;

    /** Registers the media store in the host and returns it. */
    public static DeviceMedia install() {
        return Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database held only in memory, so every install starts with empty
        // tables.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "audio", "video"}) {
            db.execSQL("CREATE TABLE " + table + " " + COLUMNS);
        }
        return true;
    }

    /** content://media/external/images/media gives "images". */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row is rejected, so a failed insert yields a
        // URI ending in -1 rather than an exception.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Writes a photo of one colour as a JPEG in the device's Pictures folder and lists it. */
    public File addImage(String name, int color) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        // The picture is 64 by 48 pixels of one flat colour, so any pixel read back shows the
        // colour, apart from small JPEG shifts.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", name);
        values.put("_display_name", file.getName());
        values.put("mime_type", "image/jpeg");
        // date_added is stored in seconds, so the millisecond clock is divided by 1000.
        values.put("date_added", System.currentTimeMillis() / 1000);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** Makes an mp3 tone of the given length with ffmpeg in the device's Music folder and lists it as music. */
    public File addSong(String title, int seconds) throws IOException, InterruptedException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        // Spaces become underscores, so "Summer song" is written as Summer_song.mp3.
        File file = new File(dir, title.replace(' ', '_') + ".mp3");
        // Needs an ffmpeg executable on the host PATH. The lavfi sine source makes a 440 Hz mono
        // tone lasting the given seconds, and -y overwrites a file left by an earlier run.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=" + seconds, "-ac", "1", "-b:a", "64k", file.getAbsolutePath())
                .inheritIO().start();
        // A nonzero exit throws before any row is inserted, so a song ffmpeg could not make is
        // never listed.
        if (ffmpeg.waitFor() != 0) {
            throw new IOException("ffmpeg could not make " + file);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", title);
        values.put("_display_name", file.getName());
        // The duration column is in milliseconds, so 20 seconds is stored as 20000.
        values.put("duration", seconds * 1000);
        values.put("is_music", 1);
        values.put("mime_type", "audio/mpeg");
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }
}
