package com.intellij.ide.w.w.p;

import com.intellij.ide.connection.pd;

/** A row of the sharing step: what the presenter shows for one entry. */
class pD {
  private final pd presenter;

  pD(int keyHigh, short keyMid, short keyLow, pd presenter) {
    this.presenter = presenter;
  }
}
