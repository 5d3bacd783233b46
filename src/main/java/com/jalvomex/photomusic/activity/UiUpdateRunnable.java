/*
 * Moves from NewActTitle to PreAct.
 */
package com.jalvomex.photomusic.activity;

import android.content.Intent;

import com.jalvomex.photomusic.util.ActivityTransition;

final class UiUpdateRunnable
  implements Runnable
{
  final NewActTitle newTitle;

  UiUpdateRunnable(NewActTitle paramNewActTitle)
  {
    this.newTitle = paramNewActTitle;
  }

  public final void run()
  {
    Intent localIntent = new Intent(this.newTitle, PreAct.class);
    // PreAct is started with ActivityTransition anchored on the toolbar. NewActTitle then
    // finishes, so Back from PreAct does not return to it.
    ActivityTransition.startWithTransition(this.newTitle.toolbar, localIntent);
    this.newTitle.finish();
  }
}
