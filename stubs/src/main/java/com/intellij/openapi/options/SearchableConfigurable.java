// Host stand-in: a settings page with an id by which it is found.
package com.intellij.openapi.options;

public interface SearchableConfigurable extends Configurable {
  String getId();
}
