// Host stand-in: a settings page placed under its parent page, that can take child pages.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.options.Configurable;

public interface HierarchicalConfigurable extends Configurable {
  String getId();

  String getParentId();

  HierarchicalConfigurable addChild(Configurable configurable);
}
