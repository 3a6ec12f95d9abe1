// Host stand-in: opens links in the system browser.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  public static void browse(String url) {
    try {
      if (Desktop.isDesktopSupported()) Desktop.getDesktop().browse(URI.create(url));
    } catch (Exception e) {
      throw new IllegalStateException("cannot open " + url, e);
    }
  }
}
