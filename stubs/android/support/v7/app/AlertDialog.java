// Stand-in for the support library's AlertDialog: the same dialog as n, with
// the Builder the app uses by its long name.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends n {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends o {

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        // Sets the title.
        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        // Sets the message.
        public Builder b(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener l) {
            dismissListener = l;
            return this;
        }

        // Sets the positive button.
        public Builder a(int textResId, DialogInterface.OnClickListener l) {
            a(context.getText(textResId), l);
            return this;
        }

        // Sets the negative button.
        public Builder b(int textResId, DialogInterface.OnClickListener l) {
            b(context.getText(textResId), l);
            return this;
        }

        // Creates the dialog, shows it and returns it.
        public n b() {
            n dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
