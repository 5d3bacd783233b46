/*
 * Handles the confirm button of the image editor's exit dialog. It turns edit mode off, opens the
 * title screen, and passes along whether the editor was reached from the preview.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.util.ActivityTransition;

final class ImaEditExitDialogListener implements DialogInterface.OnClickListener {
    final ImaActEdit imaEdit;

    ImaEditExitDialogListener(ImaActEdit edit) {
        this.imaEdit = edit;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        MyApplication.isEditMode = false;
        Intent intent = new Intent(this.imaEdit, NewActTitle.class);
        intent.putExtra("ISFROMPREVIEW", this.imaEdit.isFromPreview);
        ActivityTransition.startWithTransition(this.imaEdit.rootView, intent);
        // The editor finishes only when it came from the preview; otherwise it stays on the back
        // stack behind the title screen.
        if (this.imaEdit.isFromPreview) {
            this.imaEdit.finish();
        }
    }
}
