// Host stand-in: a settings page that the settings editor shows, and its optional abilities.
package com.intellij.openapi.options;

import java.awt.Component;
import javax.swing.JComponent;

public interface Configurable {
  String getDisplayName();

  JComponent createComponent();

  boolean isModified();

  /**
   * This stub declares no checked exception, unlike the platform, where apply may throw a
   * configuration exception.
   */
  void apply();

  default void reset() {
  }

  default void disposeUIResources() {
  }

  interface TopComponentController {
    void setLeftComponent(Component component);

    void showProgress(boolean start);

    void showProject(boolean hasProject);
  }

  interface TopComponentProvider {
    default boolean isAvailable() {
      return true;
    }

    Component getCenterComponent(TopComponentController controller);
  }

  interface VariableProjectAppLevel {
    boolean isProjectLevel();
  }

  interface NoScroll {
  }

  interface NoMargin {
  }

  interface ClassCastChecker {
    <T> boolean tryToCast(Class<T> aClass);
  }
}
