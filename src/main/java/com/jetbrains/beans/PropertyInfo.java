/*
 * Immutable record of one bean property: the constructor stores name, type and both accessor
 * methods, and only the name and the read method are exposed.
 */
package com.jetbrains.beans;

import java.lang.reflect.Method;

/** A bean property: its name, type and accessors. */
public final class PropertyInfo {
  private final String name;
  private final Class<?> type;
  private final Method readMethod;
  private final Method writeMethod;

  public PropertyInfo(String name, Class<?> type, Method readMethod, Method writeMethod) {
    this.name = name;
    this.type = type;
    this.readMethod = readMethod;
    this.writeMethod = writeMethod;
  }

  public String getName() {
    return name;
  }

  public Method getReadMethod() {
    return readMethod;
  }
}
