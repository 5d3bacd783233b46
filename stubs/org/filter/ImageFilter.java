// Stand-in for the app's image filter library: a 4x5 colour matrix (row-major,
// as android.graphics.ColorMatrix) applied to ARGB pixels.
package org.filter;

public class ImageFilter {

    private final float[] matrix;

    public ImageFilter(float[] colorMatrix) {
        if (colorMatrix == null || colorMatrix.length != 20) {
            throw new IllegalArgumentException("A colour matrix has 20 values");
        }
        matrix = colorMatrix.clone();
    }

    public float[] getMatrix() {
        return matrix.clone();
    }

    public int apply(int argb) {
        int a = argb >>> 24;
        int r = argb >> 16 & 0xff;
        int g = argb >> 8 & 0xff;
        int b = argb & 0xff;
        return channel(3, r, g, b, a) << 24 | channel(0, r, g, b, a) << 16
                | channel(1, r, g, b, a) << 8 | channel(2, r, g, b, a);
    }

    // One output channel: row 0..3 gives red, green, blue, alpha; clamped to 0..255.
    private int channel(int row, int r, int g, int b, int a) {
        int i = row * 5;
        float v = matrix[i] * r + matrix[i + 1] * g + matrix[i + 2] * b + matrix[i + 3] * a + matrix[i + 4];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
