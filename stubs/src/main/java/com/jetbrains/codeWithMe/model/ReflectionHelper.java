// Host stand-in: the reflective helper of the obfuscated code under the names that the Java files call;
// it is s under other member names and hands each call on to it.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper {
  public static Object[] args(Object... args) { return s.a(args); }
  public static Object[] arguments(Object... args) { return s.a(args); }
  public static Object[] buildArgs(Object... args) { return s.a(args); }
  public static Object[] createArgs(Object... args) { return s.a(args); }
  public static Object[] pack(Object... args) { return s.a(args); }
  public static Object[] packArgs(Object... args) { return s.a(args); }

  public static Object[] noArgs() { return s.d(); }
  public static Object[] emptyArgs() { return s.d(); }
  public static Object[] noArguments() { return s.d(); }

  public static Field field(long id, long key) { return s.c(id, key); }
  public static Field findField(long id, long key) { return s.c(id, key); }
  public static Field resolveField(long id, long key) { return s.c(id, key); }

  public static Method method(long id, long key) { return s.d(id, key); }
  public static Method findMethod(long id, long key) { return s.d(id, key); }
  public static Method resolveMethod(long id, long key) { return s.d(id, key); }
}
