// Host stand-in: the start-up splash screen; this host shows none, so there is nothing to hide.
package com.intellij.platform.ide.bootstrap;

import java.awt.Window;

public final class SplashManagerKt {
  public static void hideSplashBeforeShow(Window window) {
  }
}
