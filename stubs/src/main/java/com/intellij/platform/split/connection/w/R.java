// Host stand-in: the machine identity of the split connection (obfuscated host names kept as the project calls them).
package com.intellij.platform.split.connection.w;

public final class R {
  public static final class E {
    private static final E INSTANCE = new E();

    /** The identity of this machine. */
    public static E p() {
      return INSTANCE;
    }
  }
}
