/*
 * Saves the edit screen's work when any button of the attached dialog is pressed, since the button
 * id is ignored.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;

final class EditDialogConfirmListener implements DialogInterface.OnClickListener {
    final ImaActEdit owner;

    EditDialogConfirmListener(ImaActEdit owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.save();
    }
}
