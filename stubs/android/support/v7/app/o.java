// Stand-in for the support library's AlertDialog.Builder under its short name:
// collects title, message and buttons and builds an n from them.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class o {

    final Context context;
    final int themeResId;
    CharSequence title;
    CharSequence message;
    CharSequence positiveText;
    DialogInterface.OnClickListener positiveListener;
    CharSequence negativeText;
    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnDismissListener dismissListener;

    public o(Context context) {
        this(context, 0);
    }

    protected o(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    // Sets the title.
    public o a(int titleResId) {
        title = context.getText(titleResId);
        return this;
    }

    // Sets the positive button.
    public o a(CharSequence text, DialogInterface.OnClickListener l) {
        positiveText = text;
        positiveListener = l;
        return this;
    }

    // Sets the negative button; a null listener makes it just close the dialog.
    public o b(CharSequence text, DialogInterface.OnClickListener l) {
        negativeText = text;
        negativeListener = l;
        return this;
    }

    // Creates the dialog (not shown yet).
    public n a() {
        n dialog = themeResId != 0 ? new n(context, themeResId) : new n(context);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        // The framework dialog closes itself after any button click, listener or not.
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}
