// Host stand-in: the proxy settings; this host has no settings dialog for them, so nothing is changed.
package com.intellij.util.net;

import javax.swing.JComponent;

public final class HttpConfigurable {
  public static boolean editConfigurable(JComponent parent) {
    return false;
  }
}
