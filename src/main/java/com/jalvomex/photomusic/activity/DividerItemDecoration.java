/*
 * Draws a divider under each visible RecyclerView row. The divider spans the list's inner width,
 * between the left and right padding.
 */
package com.jalvomex.photomusic.activity;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {


    public DividerItemDecoration(PreAct preAct, Drawable drawable) {
        this.preAct = preAct;
        divider = drawable;
    }

    /**
     * The divider is drawn after the children and no item offsets are set, so it is painted over
     * the content below each row instead of taking space of its own.
     */
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's intrinsic height; a drawable with no intrinsic height (-1) gives a
            // zero or negative-height box.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private Drawable divider;
    final PreAct preAct;
}
