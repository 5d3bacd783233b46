// Stand-in for the support library's ActionBar: a small wrapper around the
// framework ActionBar that does nothing when the activity has none.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(show);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }
}
