package com.intellij.ide.remote.session;

/** A property of a browser proxy's model; the class also keeps the proxy's flow flags. */
public final class LoadEventListener<T> extends BrowserSettings<T> {
  private static int flag;

  public static int primaryFlag() {
    return flag;
  }

  public static int secondaryFlag() {
    return flag;
  }
}
