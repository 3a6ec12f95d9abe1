// Host stand-in: an executor that runs its tasks on the Swing event thread.
package com.intellij.util.concurrency;

import java.util.concurrent.Executor;
import javax.swing.SwingUtilities;

public final class EdtExecutorService {
  public static Executor getInstance() {
    return SwingUtilities::invokeLater;
  }
}
