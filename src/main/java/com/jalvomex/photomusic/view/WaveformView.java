/*
 * Draws the chosen range, a tick per second and the playback line from pixel positions set through
 * setParameters and setPlayback, shifted left by offset. Pixel positions depend on the zoom level:
 * the conversion methods read PIXELS_PER_SECOND at the current level, and rescale moves start, end
 * and offset when the level changes. setSoundFile must come before drawing, since it sets the
 * frame count behind getMaxPos and marks the view initialized. Touches become fling or scroll
 * calls on the listener.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.audio.soundfile.SoundFile;

/**
 * The time line of a sound file in pixels: the part between start and end is the chosen range,
 * offset is the pixel at the left edge, and a line marks the playback position. Zooming changes
 * how many pixels a second takes. Finger moves go to the ScrollListener.
 */
public class WaveformView extends View {
    /**
     * Zoom levels; index 2, at 50 px a second, is the level a new sound file starts at.
     */
    private static final int[] PIXELS_PER_SECOND = {10, 25, 50, 100, 200};
    /** mp3 frames of 1152 samples at 44100 Hz. */
    private static final double FRAMES_PER_SECOND = 44100.0 / 1152;

    public int[] heightsCache;
    public float density = 1;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean initialized;
    /**
     * Pixel positions at the current zoom level, measured from the start of the sound, not from
     * the view's left edge.
     */
    public int start, end, offset;

    private final Paint paint = new Paint();
    private final GestureDetector gestures;
    private ScrollListener listener;
    private int zoomLevel = 2;
    private int numFrames;
    /**
     * A negative value means no playback line is drawn.
     */
    private int playback = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                listener.onScrollFling(velocityX);
                return true;
            }
        });
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        numFrames = soundFile.getNumFrames();
        initialized = true;
        zoomLevel = 2;
        heightsCache = null;
    }

    public int getMaxPos() {
        // Example: 3828 frames are about 100 seconds, which at 50 px a second gives 5000.
        return secondsToPixels(numFrames / FRAMES_PER_SECOND);
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel.
        return (int) (seconds * PIXELS_PER_SECOND[zoomLevel] + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / (double) PIXELS_PER_SECOND[zoomLevel];
    }

    public int millisecsToPixels(int msecs) {
        // Example at 50 px a second: 1234 ms is 61.7 px, so 62; pixelsToMillisecs turns 62 back
        // into 1240.
        return (int) (msecs * PIXELS_PER_SECOND[zoomLevel] / 1000.0 + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (1000.0 * pixels / PIXELS_PER_SECOND[zoomLevel] + 0.5);
    }

    public int secondsToFrames(double seconds) {
        // Counts frames, not pixels, so the result doesn't depend on the zoom level.
        return (int) (seconds * FRAMES_PER_SECOND + 0.5);
    }

    public void setPlayback(int pos) {
        playback = pos;
    }

    public void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    /** True while the view can zoom out. */
    public boolean canScrollLeft() {
        return zoomLevel > 0;
    }

    /** True while the view can zoom in. */
    public boolean canScrollRight() {
        return zoomLevel < PIXELS_PER_SECOND.length - 1;
    }

    public void zoomIn() {
        if (canScrollRight()) {
            rescale(zoomLevel + 1);
        }
    }

    public void zoomOut() {
        if (canScrollLeft()) {
            rescale(zoomLevel - 1);
        }
    }

    /** Keeps the positions on the same moments of the sound at another zoom level. */
    private void rescale(int level) {
        // Computed before zoomLevel changes, since it needs the old level. Example: going from
        // level 2 to 3 doubles 100 to 200; going from 3 to 2 halves 101 to 50, as the cast drops
        // the fraction.
        double factor = PIXELS_PER_SECOND[level] / (double) PIXELS_PER_SECOND[zoomLevel];
        zoomLevel = level;
        start = (int) (start * factor);
        end = (int) (end * factor);
        offset = (int) (offset * factor);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) {
            // Each layout is reported to the listener, so it can fit the positions to the new
            // size.
            listener.onWaveformLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, nothing reaches the gesture detector, whose fling callback calls the
        // listener without a null check.
        if (listener == null) {
            return false;
        }
        // A fling is consumed here, so its up event goes out as onScrollFling instead of
        // onScrollEnd.
        if (gestures.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onScrollStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onScrollMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onScrollEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        if (!initialized) {
            return;
        }
        paint.setColor(Color.GRAY);
        // Positions become view coordinates by subtracting offset.
        canvas.drawRect(start - offset, 0, end - offset, getHeight(), paint);
        // a tick and a label every second
        int perSecond = PIXELS_PER_SECOND[zoomLevel];
        // Starts at the last whole second at or before the left edge. Example: offset 120 at 50 px
        // a second starts at second 2, x = -20, then second 3 at x = 30, and stops once x reaches
        // the width.
        for (int second = offset / perSecond; second * perSecond - offset < getWidth(); second++) {
            int x = second * perSecond - offset;
            canvas.drawLine(x, 0, x, 8 * density, textPaint);
            // The label's baseline sits at the text size, so the text hangs just inside the top
            // edge.
            canvas.drawText(String.valueOf(second), x + 2 * density, textPaint.getTextSize(), textPaint);
        }
        if (playback >= 0) {
            paint.setColor(Color.WHITE);
            canvas.drawLine(playback - offset, 0, playback - offset, getHeight(), paint);
        }
    }
}
