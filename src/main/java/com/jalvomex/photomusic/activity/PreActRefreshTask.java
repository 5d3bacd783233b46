/*
 * Has PreAct prepare its music and then fade out previewTicker, in that order.
 */
package com.jalvomex.photomusic.activity;

final class PreActRefreshTask
  implements Runnable
{
  final PreAct preAct;

  PreActRefreshTask(PreAct paramPreAct)
  {
    this.preAct = paramPreAct;
  }

  public final void run()
  {
    this.preAct.prepareMusic();
    this.preAct.previewTicker.fadeOut();
  }
}
