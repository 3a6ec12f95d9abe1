// Host stand-in: the IDE registry of settings by key.
package com.intellij.openapi.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  private static final Map<String, RegistryValue> VALUES = new ConcurrentHashMap<>();

  public static RegistryValue get(String key) {
    // Any key is accepted here, while the platform throws for a key its registry does not define.
    return VALUES.computeIfAbsent(key, RegistryValue::new);
  }

  public static boolean is(String key) {
    return get(key).asBoolean();
  }

  public static boolean is(String key, boolean defaultValue) {
    return System.getProperty(key) == null ? defaultValue : get(key).asBoolean();
  }
}
