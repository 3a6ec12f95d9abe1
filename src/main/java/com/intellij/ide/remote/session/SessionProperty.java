package com.intellij.ide.remote.session;

/** A property of the connect page's model; the class also keeps the page's flow flags. */
public final class SessionProperty<T> extends BrowserSettings<T> {
  private static int flag;

  public static int stateFlag() {
    return flag;
  }

  public static int modeFlag() {
    return flag;
  }
}
