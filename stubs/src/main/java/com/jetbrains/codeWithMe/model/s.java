// Host stand-in: the reflective helper of the obfuscated code (argument packing and the member tables).
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class s {
  private static final Object[] NO_ARGS = new Object[0];

  /** Packs the arguments of a reflective call. */
  public static Object[] a(Object... args) {
    return args;
  }

  /** The arguments of a call without any. */
  public static Object[] d() {
    return NO_ARGS;
  }

  /** Resolves a field of the member table; the table is empty. */
  public static Field c(long id, long key) {
    throw new IllegalStateException("member table is empty");
  }

  /** Resolves a method of the member table; the table is empty. */
  public static Method d(long id, long key) {
    throw new IllegalStateException("member table is empty");
  }
}
