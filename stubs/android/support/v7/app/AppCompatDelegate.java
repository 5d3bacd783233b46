// Stand-in for the support library's AppCompatDelegate: gives access to the
// activity's action bar as a support ActionBar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatDelegate {

    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(activity.getActionBar());
    }
}
