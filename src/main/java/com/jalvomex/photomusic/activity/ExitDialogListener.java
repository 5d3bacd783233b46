/*
 * Handles the button of the edit screen's exit dialog.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final ImaActEdit owner;

    ExitDialogListener(ImaActEdit owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With unsaved edits the click only saves and the screen stays open; otherwise the
        // selection screen is started with a flag marking where it came from, and this screen
        // finishes.
        if (this.owner.hasEdits && !this.owner.isSaved) {
            this.owner.save();
            return;
        }
        Intent intent = new Intent(this.owner, ImaActSelection.class);
        intent.putExtra("isFromImageEditActivity", true);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
