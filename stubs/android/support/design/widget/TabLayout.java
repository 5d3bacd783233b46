// Stand-in for the design library's TabLayout: a horizontal row of text tabs,
// one of them selected; a click on a tab selects it.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    // Creates a new tab; it is not added yet.
    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        view.setMinHeight(dp(48));
        view.setPadding(dp(12), 0, dp(12), 0);
        // Unselected tabs show their text faded; the selected one at full colour.
        int base = view.getCurrentTextColor();
        view.setTextColor(new ColorStateList(
                new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {base, (base & 0x00ffffff) | 0x99000000}));
        Tab tab = new Tab(this, view);
        view.setOnClickListener(v -> tab.select());
        return tab;
    }

    // Adds a tab at the end; the first tab added becomes the selected one.
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            selected = tab;
            tab.view.setSelected(true);
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener l) {
        listener = l;
    }

    void select(Tab tab) {
        boolean changed = selected != tab;
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
        }
        if (changed && listener != null) {
            listener.onTabSelected(tab);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface OnTabSelectedListener {
        // Called when a tab becomes the selected one.
        void onTabSelected(Tab tab);
    }

    // A text tab of a TabLayout.
    public static class Tab {

        private int position = -1; // -1 until added
        final TabLayout parent;
        final TextView view;

        Tab(TabLayout parent, TextView view) {
            this.parent = parent;
            this.view = view;
        }

        public Tab setText(int textResId) {
            view.setText(textResId);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.select(this);
        }
    }
}
