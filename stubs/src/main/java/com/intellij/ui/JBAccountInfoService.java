// Host stand-in: the JetBrains Account of the user; this one is never logged in, so it has no id token.
package com.intellij.ui;

public final class JBAccountInfoService {
  private static final JBAccountInfoService INSTANCE = new JBAccountInfoService();

  public static JBAccountInfoService getInstance() {
    return INSTANCE;
  }

  public String getIdToken() {
    return null;
  }
}
