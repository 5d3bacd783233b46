// Stand-in for the support library's ActionBar: a small wrapper around the
// framework ActionBar that does nothing when the activity has none.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    // Hides the default title.
    public void a() {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    // Shows or hides the "up" arrow.
    public void b(boolean show) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }
}
