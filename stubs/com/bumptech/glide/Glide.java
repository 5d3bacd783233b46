// Stand-in for Glide: decodes local image files into
// bitmaps, scaled down to at most 1280 px a side.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.target.SimpleTarget;

public class Glide {

    private static final int MAX_SIDE = 1280;
    private static Glide instance;

    private Glide() {
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    // Clears the disk cache. This stand-in keeps no disk cache, so there is nothing to delete.
    public void clearDiskCache() {
    }

    // Decodes the file and hands the bitmap to the target; a file that does not decode is ignored.
    public void load(String path, SimpleTarget target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            target.onResourceReady(bitmap, null);
        }
    }
}
