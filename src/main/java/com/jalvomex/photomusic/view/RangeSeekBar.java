/*
 * Keeps four values of the caller's number type: the full range and the chosen part. xOf and
 * valueAt convert them to and from pixels over a track inset by one thumb radius at each end.
 * setRangeValues must come first; until then, drawing and touches do nothing. On down, a touch
 * picks the thumb nearest the finger; each move then clamps the value to the track and to the
 * other thumb and rounds it back into the range's type.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over a range of numbers with two thumbs: the chosen part lies between them. A touch moves
 * the nearer thumb, never past the other one.
 */
public class RangeSeekBar<T extends Number> extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private T absoluteMin, absoluteMax, selectedMin, selectedMax;
    private SongSelectListener listener;
    private boolean draggingMin;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels: with a density of 2 this is 20.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setRangeValues(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        selectedMin = min;
        // A new range selects all of it.
        selectedMax = max;
        invalidate();
    }

    public void setSelectedMinValue(T value) {
        // No clamping happens here: the caller keeps the value inside the range and on the correct
        // side of the other thumb.
        selectedMin = value;
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = value;
        invalidate();
    }

    public T getSelectedMinValue() {
        return selectedMin;
    }

    public T getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekBarChangeListener(SongSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for a whole thumb, e.g. 40 px plus padding at density 2; resolveSize keeps
        // it within the parent's limit.
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (absoluteMin == null) {
            return;
        }
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(absoluteMin), y, xOf(absoluteMax), y, paint);
        paint.setColor(getContext().getColor(com.videoleap.video.maker.sella1.R.color.accent));
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint);
        canvas.drawCircle(xOf(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(xOf(selectedMax), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before setRangeValues, or while disabled, leaves the touch to other
        // views.
        if (absoluteMin == null || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tie goes to the min thumb.
                draggingMin = Math.abs(x - xOf(selectedMin)) <= Math.abs(x - xOf(selectedMax));
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb goes under the finger at once
            case MotionEvent.ACTION_MOVE:
                double value = valueAt(x);
                if (draggingMin) {
                    // Each thumb stops at the other one, so selectedMin never passes selectedMax.
                    selectedMin = toValue(Math.min(value, selectedMax.doubleValue()));
                } else {
                    selectedMax = toValue(Math.max(value, selectedMin.doubleValue()));
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private float left() {
        // The track is inset by one thumb radius on each side, so thumbs at either end are drawn
        // whole.
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        // At least 1, so the divisions below stay finite before layout gives the view a width.
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    private float xOf(T value) {
        double span = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        // A range of zero width puts every value at the left end.
        double part = span == 0 ? 0 : (value.doubleValue() - absoluteMin.doubleValue()) / span;
        return (float) (left() + part * width());
    }

    private double valueAt(float x) {
        // Positions outside the track clamp to its ends. Example: with a range of 0 to 100 over a
        // 200 px track, a point 50 px past left() gives part 0.25 and value 25.
        double part = Math.max(0, Math.min(1, (x - left()) / width()));
        return absoluteMin.doubleValue() + part * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
    }

    /** A value in the number type that the range was given in. */
    @SuppressWarnings("unchecked")
    private T toValue(double value) {
        // Integer and Long ranges get values rounded to the nearest whole number, e.g. 24.6
        // becomes 25; any other type gets a Double.
        if (absoluteMin instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (absoluteMin instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        }
        return (T) Double.valueOf(value);
    }
}
