// Host stand-in: the browser opener; it records the links it is asked to open instead of launching a browser.
package com.intellij.ide;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BrowserUtil {
  private static final List<String> opened = new CopyOnWriteArrayList<>();

  public static void browse(String url) {
    opened.add(url);
  }

  public static List<String> opened() {
    return List.copyOf(opened);
  }
}
