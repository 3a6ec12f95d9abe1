package com.jetbrains.codeWithMe.protocol.codec;

/** The runtime flag of the codec; none is set unless the codec's owner sets one. */
public final class RuntimeFlags {
  private static String value;

  public static String value() {
    return value;
  }
}
