package com.intellij.ide.w.w;

import java.util.concurrent.Future;

/** Takes a finished licensing request on the event thread. */
public interface c {
  void p(Future result);
}
