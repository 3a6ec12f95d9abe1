package com.intellij.ide.codewithme.ui;

import java.util.Map;

/** The registries that the actions of a status message are performed on, by name. */
final class ConnectionRegistryService {
  private final Map<String, Object> registries;

  ConnectionRegistryService(Map<String, Object> registries) {
    this.registries = registries;
  }

  Object getConnectionRegistry(long key, String name) {
    return registries.get(name);
  }
}
