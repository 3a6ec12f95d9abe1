// Host stand-in: one registry value; it is read from the system property of its key.
package com.intellij.openapi.util.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistryValue {
  private final String key;
  final List<RegistryValueListener> listeners = new CopyOnWriteArrayList<>();

  RegistryValue(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }

  public String asString() {
    return System.getProperty(key, "");
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(asString());
  }

  public int asInteger() {
    return Integer.parseInt(asString());
  }

  public void setValue(String value) {
    System.setProperty(key, value);
    for (RegistryValueListener listener : listeners) listener.afterValueChanged(this);
  }

  public void addListener(RegistryValueListener listener, com.intellij.openapi.Disposable parent) {
    listeners.add(listener);
  }

  /** The value as "r,g,b", or the default when it is not set. */
  public java.awt.Color asColor(java.awt.Color defaultValue) {
    String[] rgb = asString().split(",");
    if (rgb.length != 3) return defaultValue;
    return new java.awt.Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
  }
}
