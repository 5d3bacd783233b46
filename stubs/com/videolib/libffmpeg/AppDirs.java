// Stand-in for the ffmpeg library's shared file helpers: the app's folders and
// small file/audio utilities, also reached as FileUtils and FfmpegUtils.
package com.videolib.libffmpeg;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class AppDirs {

    // Not created here: callers mkdirs() what they use.
    public static final File rootDir = new File(Environment.getExternalStorageDirectory(), "PhotoMusic");
    public static final File tempDir = new File(rootDir, "temp");
    public static final File frameDir = new File(rootDir, "frames");
    public static final File outputDir = new File(rootDir, "output");
    public static final File videoDir = new File(rootDir, "videos");

    protected AppDirs() {
    }

    // Deletes a file, or a folder with everything in it.
    public static boolean deleteFile(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return f.delete();
    }

    // The duration in ms, or 0 when it cannot be read.
    public static long getAudioDuration(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    // The last path segment without its extension.
    public static String getFileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    // "mm:ss", e.g. 95400 -> "01:35".
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
