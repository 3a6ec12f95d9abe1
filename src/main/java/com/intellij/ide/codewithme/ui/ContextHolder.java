package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.ClientContext;

/** The contexts of the share settings page; none is set unless the page's owner sets one. */
final class ContextHolder {
  private static ClientContext[] contexts;

  static ClientContext[] contexts() {
    return contexts;
  }
}
