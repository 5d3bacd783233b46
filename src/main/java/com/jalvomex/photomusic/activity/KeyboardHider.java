/*
 * A Runnable that hides the soft keyboard for the window of the stored view. It uses
 * HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED is left up.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class KeyboardHider
  implements Runnable
{
  final EndFrameFrag endFrame;
  final View view;

  KeyboardHider(EndFrameFrag paramEndFrameFrag, View paramView)
  {
    this.endFrame = paramEndFrameFrag;
    this.view = paramView;
  }

  public final void run()
  {
    ((InputMethodManager)this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
