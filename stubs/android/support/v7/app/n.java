// Stand-in for the support library's AlertDialog under its short name:
// a framework AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class n extends android.app.AlertDialog {

    public n(Context context) {
        super(context);
    }

    public n(Context context, int themeResId) {
        super(context, themeResId);
    }
}
