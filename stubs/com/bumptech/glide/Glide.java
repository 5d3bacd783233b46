// Stand-in for Glide under its short name: decodes local image files into
// bitmaps, scaled down to at most 1280 px a side.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.g.b.g;

public class h_2 {

    private static final int MAX_SIDE = 1280;
    private static h_2 instance;

    private h_2() {
    }

    public static synchronized h_2 a(Context context) {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    // Clears the disk cache. This stand-in keeps no disk cache, so there is nothing to delete.
    public void b() {
    }

    // Decodes the file and hands the bitmap to the target; a file that does not decode is ignored.
    public void load(String path, g target) {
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
            target.a(bitmap, null);
        }
    }
}
