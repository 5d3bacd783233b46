/*
 * Background work started by ApplyClickListener. It makes sure AppDirs.frameDir exists, then has
 * the StartFrameFrag and EndFrameFrag instances save their frames in turn, clearing each
 * fragment's refreshNeeded before its save. After each save it sets the matching dirty flag in
 * MyApplication. It then passes the NewActTitle reached through the click listener to applyFrames,
 * resets NewActTitle's flags and dismisses the progress dialog that ApplyClickListener created.
 */
package com.jalvomex.photomusic.activity;

import android.app.ProgressDialog;

import com.videolib.libffmpeg.AppDirs;
import com.jalvomex.photomusic.MyApplication;

final class NewActTitleSaveTask
  implements Runnable
{
  final ApplyClickListener saveClick;
  final ProgressDialog dialog;

  NewActTitleSaveTask(ApplyClickListener paramApplyClickListener, ProgressDialog paramProgressDialog)
  {
    this.saveClick = paramApplyClickListener;
    this.dialog = paramProgressDialog;
  }

  /**
   * Order matters: frame dir first, then the start frame, then the end frame. applyFrames and
   * resetFlags follow, and the dialog is dismissed last.
   */
  public final void run()
  {
    AppDirs.frameDir.mkdirs();
    long startTime = System.currentTimeMillis();
    new StringBuilder().append("NewTitle save start frame ").append(startTime);
    StartFrameFrag.refreshNeeded = false;
    StartFrameFrag localStartFrameFrag = StartFrameFrag.getInstance();
    localStartFrameFrag.saveFrame();
    // This flag is set only after saveFrame returns. If saveFrame throws, the exception ends this
    // thread before the later steps and the dialog dismissal.
    MyApplication.startFrameDirty = true;
    new StringBuilder().append("NewTitle save start frame ").append(System.currentTimeMillis() - startTime);
    EndFrameFrag.refreshNeeded = false;
    EndFrameFrag localEndFrameFrag = EndFrameFrag.getInstance();
    localEndFrameFrag.saveFrame();
    // The end frame follows the same pattern: its dirty flag is set only after its own save
    // completes.
    MyApplication.endFrameDirty = true;
    new StringBuilder().append("NewTitle save end frame ").append(System.currentTimeMillis() - startTime);
    NewActTitle.applyFrames(this.saveClick.newTitle);
    new StringBuilder().append("NewTitle save dismiss ").append(System.currentTimeMillis() - startTime);
    NewActTitle.resetFlags();
    ProgressDialog localProgressDialog = this.dialog;
    localProgressDialog.dismiss();
  }
}
