package com.jetbrains.crypto.keys;

/** The outcome of a key check, with the check's state flag; no flag is set unless the check's owner sets one. */
public final class KeyPair {
  private static int flag;

  public static int stateFlag() {
    return flag;
  }

  public static int checkFlag() {
    return flag;
  }
}
