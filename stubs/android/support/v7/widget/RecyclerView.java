// Stand-in for the support library's RecyclerView: a LinearLayout holding one
// row per adapter item, rebuilt whenever the adapter's data changes. Rows take
// their full size along the list, and a swipe scrolls it.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private View.OnTouchListener itemTouchListener;
    private final int touchSlop;
    private float lastPos;
    private boolean scrolling;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only a LinearLayoutManager's orientation is used. Any other manager leaves the orientation
     * unchanged, unlike the support library, where the layout manager places the rows.
     */
    public void setLayoutManager(LayoutManager lm) {
        layoutManager = lm;
        if (lm instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) lm).orientation;
            setOrientation(orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
        }
    }

    /**
     * The animator is kept but never run, so row changes show at once, unlike the support library,
     * which animates them.
     */
    public void setItemAnimator(ItemAnimator a) {
        itemAnimator = a;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration d) {
        decorations.add(d);
        setWillNotDraw(false);
        invalidate();
    }

    /**
     * Any position that has a row gives its holder here, even a row scrolled out of sight. The
     * support library gives null for positions that are not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // Hook for ItemTouchHelper (another package): the listener sees every touch
    // event first and returns true for those it handles.
    public void setItemTouchListener(View.OnTouchListener listener) {
        itemTouchListener = listener;
    }

    private void moveRow(int from, int to) {
        ViewHolder holder = holders.remove(from);
        holders.add(to, holder);
        removeViewAt(from);
        addView(holder.itemView, to);
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        // The rows take their new places at once, under the finger that is dragging one.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * Each item gets its own row, created and bound anew on every rebuild, with no recycling. The
     * support library binds only the rows in view and reuses holders.
     */
    private void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.createAndBind(this, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only onDrawOver is called. The library's decorations also get onDraw and getItemOffsets,
        // which this stub neither declares nor calls.
        for (ItemDecoration d : decorations) {
            d.onDrawOver(canvas, this, state);
        }
    }

    // Along the list a row is measured without a limit: the rows past the end are scrolled to.
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        boolean vertical = getOrientation() == VERTICAL;
        super.measureChildWithMargins(child, vertical ? widthSpec : free, widthUsed, vertical ? free : heightSpec, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollWithin(0);
    }

    // The length of the rows along the list, with the padding.
    private int contentLength() {
        if (getChildCount() == 0) {
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        LayoutParams lp = (LayoutParams) last.getLayoutParams();
        return getOrientation() == VERTICAL ? last.getBottom() + lp.bottomMargin + getPaddingBottom()
                : last.getRight() + lp.rightMargin + getPaddingRight();
    }

    // Scrolls by delta along the list, kept between the first and the last row.
    private void scrollWithin(int delta) {
        boolean vertical = getOrientation() == VERTICAL;
        int max = Math.max(0, contentLength() - (vertical ? getHeight() : getWidth()));
        int to = Math.max(0, Math.min(max, (vertical ? getScrollY() : getScrollX()) + delta));
        scrollTo(vertical ? 0 : to, vertical ? to : 0);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getOrientation() == VERTICAL ? contentLength() : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return getOrientation() == HORIZONTAL ? contentLength() : super.computeHorizontalScrollRange();
    }

    // Follows a swipe along the list; true once it has moved past the touch slop and scrolls.
    private boolean followScroll(MotionEvent ev) {
        float pos = getOrientation() == VERTICAL ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrolling = false;
                lastPos = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                scrolling |= Math.abs(pos - lastPos) > touchSlop;
                if (scrolling) {
                    // Scrolling stops as soon as the finger lifts; there is no fling, unlike the
                    // support library.
                    scrollWithin((int) (lastPos - pos));
                    lastPos = pos;
                }
                break;
            default:
                break;
        }
        return scrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (itemTouchListener != null && itemTouchListener.onTouch(this, ev)) {
            return true;
        }
        return followScroll(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Keep receiving a gesture no row took, so the helper or the scroll can follow it.
        if (itemTouchListener == null || !itemTouchListener.onTouch(this, ev)) {
            followScroll(ev);
        }
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        if (getOrientation() == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        // The row moves with its item, as it is: it is not bound again.
        public final void notifyItemMoved(int from, int to) {
            if (recyclerView != null) {
                recyclerView.moveRow(from, to);
            }
        }

        final VH createAndBind(RecyclerView parent, int position) {
            // The view type is always 0 here, whereas the support library passes
            // getItemViewType(position).
            VH holder = onCreateViewHolder(parent, 0);
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
        }
    }

    public static class State {
    }

    public abstract static class ItemDecoration {

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }
}
