// Host stand-in: a loaded plugin, with the extensions it registers (extension point name -> implementation classes).
package com.intellij.ide.plugins;

import java.util.List;
import java.util.Map;

public interface IdeaPluginDescriptor {
  String getPluginId();

  Map<String, List<String>> getExtensions();

  default boolean isEnabled() {
    return true;
  }

  default String getProductCode() {
    return null;
  }
}
