// Stand-in for the design library's TabLayout.Tab under its short name: a
// text tab of a TabLayout.
package android.support.design.widget;

import android.widget.TextView;

public class cp {

    public int e = -1; // position in the layout, -1 until added
    final TabLayout parent;
    final TextView view;

    cp(TabLayout parent, TextView view) {
        this.parent = parent;
        this.view = view;
    }

    // Sets the text.
    public cp a(int textResId) {
        view.setText(textResId);
        return this;
    }

    // Selects this tab.
    public void a() {
        parent.select(this);
    }
}
