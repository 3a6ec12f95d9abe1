package com.intellij.ide.w.E;

import com.intellij.ide.w.w.c;
import java.util.concurrent.Future;

/** Hands a finished licensing request to its callback on the event thread. */
public class EW implements Runnable {
  private final Future future;
  private final c callback;

  public EW(Future future, c callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.p(future);
  }
}
