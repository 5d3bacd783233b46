// Stand-in for the support library's ViewPager: all pages live in a FrameLayout
// and only the current one is visible (no swiping or animation); the others stay
// laid out, hidden, as the real pager keeps the pages next to the current one.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private Object[] pages = new Object[0];
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < pages.length; i++) {
                this.adapter.destroyItem(this, i, pages[i]);
            }
            this.adapter.finishUpdate(this);
        }
        this.adapter = adapter;
        int count = adapter != null ? adapter.getCount() : 0;
        pages = new Object[count];
        current = clamp(current);
        for (int i = 0; i < count; i++) {
            pages[i] = adapter.instantiateItem(this, i);
        }
        if (adapter != null) {
            adapter.finishUpdate(this);
        }
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        current = clamp(item);
        showCurrent();
    }

    public int getCurrentItem() {
        return current;
    }

    // Fragment views are added after their transaction runs, so place each as it comes.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        show(child);
    }

    private int clamp(int item) {
        return Math.max(0, Math.min(item, pages.length - 1));
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            show(getChildAt(i));
        }
    }

    private void show(View child) {
        boolean visible = adapter != null && current < pages.length
                && adapter.isViewFromObject(child, pages[current]);
        child.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
