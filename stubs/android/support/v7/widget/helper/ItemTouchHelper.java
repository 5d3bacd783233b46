// Stand-in for the support library's ItemTouchHelper: drag-to-reorder only. A
// long press on a draggable row picks it up; moved over other rows, it drags.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class ItemTouchHelper {

    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int START = 16;
    public static final int END = 32;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder selected;
    private boolean dragging;
    private float downX, downY;
    private final Runnable startDrag = this::startDrag;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView != null) {
            recyclerView.setItemTouchListener(null);
        }
        recyclerView = rv;
        if (rv != null) {
            rv.setItemTouchListener((v, ev) -> handle(ev));
        }
    }

    // Returns true for the events of a gesture that has become a drag.
    private boolean handle(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                RecyclerView.ViewHolder holder = holderUnder(downX, downY);
                selected = holder != null && canDrag(holder) ? holder : null;
                recyclerView.removeCallbacks(startDrag);
                if (selected != null) {
                    recyclerView.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The dragged row never follows the finger; it only trades places with its
                    // neighbours, unlike the support library, which translates the dragged view
                    // under the finger.
                    dragTo(ev.getX(), ev.getY());
                } else if (Math.hypot(ev.getX() - downX, ev.getY() - downY)
                        > ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop()) {
                    // A swipe before the long press scrolls the list instead.
                    recyclerView.removeCallbacks(startDrag);
                    selected = null;
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                recyclerView.removeCallbacks(startDrag);
                boolean wasDragging = dragging;
                if (dragging) {
                    callback.onSelectedChanged(null, ACTION_STATE_IDLE);
                }
                dragging = false;
                selected = null;
                return wasDragging;
            }
            default:
                return dragging;
        }
    }

    private void startDrag() {
        dragging = true;
        callback.onSelectedChanged(selected, ACTION_STATE_DRAG);
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    // Moves the dragged row one step at a time towards the row under the finger.
    private void dragTo(float x, float y) {
        RecyclerView.ViewHolder over = holderUnder(x, y);
        if (over == null) {
            return;
        }
        int targetPos = over.getAdapterPosition();
        while (selected.getAdapterPosition() != targetPos) {
            int fromPos = selected.getAdapterPosition();
            int toPos = fromPos + (targetPos > fromPos ? 1 : -1);
            RecyclerView.ViewHolder target = recyclerView.findViewHolderForAdapterPosition(toPos);
            if (target == null || !callback.onMove(recyclerView, selected, target)) {
                return;
            }
            callback.onMoved(recyclerView, selected, fromPos, target, toPos, (int) x, (int) y);
            // The dragged row stays picked up; where the callback moved nothing, it stops.
            if (selected.getAdapterPosition() == fromPos) {
                return;
            }
        }
    }

    // x and y are on the list's screen; the rows lie on its scrolled content.
    private RecyclerView.ViewHolder holderUnder(float x, float y) {
        x += recyclerView.getScrollX();
        y += recyclerView.getScrollY();
        for (int i = 0; ; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                return null;
            }
            View v = holder.itemView;
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return holder;
            }
        }
    }

    private boolean canDrag(RecyclerView.ViewHolder holder) {
        // Only the drag byte of the flags is read, and any drag direction allows dragging both
        // ways. Swipe flags are ignored and onSwiped is never called, unlike the support library,
        // which swipes rows away.
        return (callback.getMovementFlags(recyclerView, holder) >> 16 & 0xff) != 0;
    }

    public abstract static class Callback {

        public abstract int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder vh);

        public abstract boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder vh, int direction);

        public void onSelectedChanged(RecyclerView.ViewHolder vh, int actionState) {
        }

        public void onMoved(RecyclerView rv, RecyclerView.ViewHolder vh, int fromPos,
                RecyclerView.ViewHolder target, int toPos, int x, int y) {
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }
    }
}
