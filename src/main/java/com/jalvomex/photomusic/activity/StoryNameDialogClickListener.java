/*
 * Checks the story name typed in the save dialog. An empty name, or one whose MP4 already exists
 * in the video directory, shows a toast and puts focus back on the field. Any other name is passed
 * to PreAct.saveStory.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.videolib.libffmpeg.FileUtils;
import com.videoleap.video.maker.sella1.R;

import java.io.File;

final class StoryNameDialogClickListener implements DialogInterface.OnClickListener {
    StoryNameDialogClickListener(PreAct preAct, View view) {
        this.preAct = preAct;
        this.view = view;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The view must be the dialog's EditText; the name is kept in PreAct.savedName before it
        // is checked.
        preAct.savedName = new StringBuilder().append(((EditText) view).getText()).toString();
        // Only a truly empty string is refused here; a name of spaces passes this check.
        if (preAct.savedName.equals("")) {
            Toast.makeText(preAct, R.string.please_enter_story_name_, Toast.LENGTH_SHORT).show();
            view.setFocusable(true);
            view.setSelected(true);
        } else {
            File file = new File(FileUtils.videoDir.getAbsolutePath());
            // The file checked is the name plus ".mp4" in the video directory, so "trip" is
            // compared against trip.mp4.
            File videoFile = new File(file, String.valueOf(preAct.savedName) + ".mp4");
            if (videoFile.exists()) {
                Toast.makeText(preAct, R.string.video_name_already_exist_, Toast.LENGTH_SHORT).show();
                view.setFocusable(true);
                view.setSelected(true);
            } else {
                preAct.saveStory((EditText) view);
            }
        }
    }

    final PreAct preAct;
    final View view;
}
