/*
 * Holds eleven fixed colour matrices and hands one to an ImageFilter by its 1-based number; it
 * also decodes reduced copies of photos for lists.
 */
package com.jalvomex.photomusic.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.filter.ImageFilter;

/**
 * The photo editor's colour filters 1 to 11, as 4x5 colour matrices.
 */
public final class ImageUtils {
    /**
     * Each row of five gives one output channel, in the order red, green, blue, alpha: it holds
     * the weights of the input red, green, blue and alpha, then an added constant. Example: the
     * negative filter turns red 200 into -200 + 255 = 55.
     */
    private static final float[][] FILTERS = {
            // 1 grey
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            // 2 sepia
            {0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0},
            // 3 negative
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            // 4 warm
            {1.2f, 0, 0, 0, 10, 0, 1.05f, 0, 0, 0, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0},
            // 5 cool
            {0.85f, 0, 0, 0, 0, 0, 1.05f, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0},
            // 6 bright
            {1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0},
            // 7 contrast
            {1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0},
            // 8 faded
            {0.7f, 0.1f, 0.1f, 0, 30, 0.1f, 0.7f, 0.1f, 0, 30, 0.1f, 0.1f, 0.7f, 0, 30, 0, 0, 0, 1, 0},
            // 9 red
            {1.4f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            // 10 green
            {0.8f, 0, 0, 0, 0, 0, 1.4f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            // 11 swapped colours
            {0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0},
    };

    private ImageUtils() {
    }

    public static ImageFilter getFilterLayer(Context context, int index) {
        // Numbers run from 1 to 11; 0 or 12 fall outside the table and throw
        // ArrayIndexOutOfBoundsException.
        return new ImageFilter(FILTERS[index - 1]);
    }

    /** A small copy of a photo for lists: halved until neither side passes 256 px; null if it can't be read. */
    public static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000x3000 photo goes through 2, 4 and 8 to 16, where 4000/16 = 250, and
        // decodes at about 250x188.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 256) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
