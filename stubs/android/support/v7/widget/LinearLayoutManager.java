// Stand-in for the support library's LinearLayoutManager: only carries the
// orientation the RecyclerView stand-in lays its rows out in.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    // Reverse layout is not supported: rows always go in adapter order.
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
