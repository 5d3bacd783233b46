/*
 * Turns touch and key events on a marker into MarkerListener calls and leaves the position
 * arithmetic to the listener. A touch takes focus on down, reports raw screen X on each move, and
 * reports the end on up or cancel. While the marker has focus, left and right keys send growing
 * nudges and the centre key sends a release; letting go of left or right reports the waveform
 * idle. Without a listener, the ImageView's own handling runs.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A start or end marker under the waveform: it is dragged with a finger, or moved a step at a
 * time with the left and right keys while it has focus.
 */
public class MarkerView extends ImageView {
    private MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Taking focus here lets later key nudges reach the marker that was just dragged.
                requestFocus();
                // Raw X is in screen coordinates, which don't shift as the marker itself moves
                // under the finger.
                listener.onMarkerTouchStart(event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onMarkerDragEnd(this);
                break;
        }
        // Consuming the down event is what keeps the gesture's move and up events coming to this
        // view.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (listener != null) {
            // A held key moves faster: one more pixel for each repeat.
            int delta = 1 + event.getRepeatCount();
            // Example: the first press sends 1; after four repeats the step is 5.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.onMarkerNudgeBack(this, delta);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.onMarkerNudgeForward(this, delta);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                listener.onMarkerReleased(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the release of left or right reports onWaveformIdle; the centre key's release goes
        // to ImageView.
        if (listener != null && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            listener.onWaveformIdle();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
