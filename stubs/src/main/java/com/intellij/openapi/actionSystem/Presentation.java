// Host stand-in: how an action shows.
package com.intellij.openapi.actionSystem;

public final class Presentation {
  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
