// Host stand-in: the start-up phases of the application; the start marks the phase it has reached.
package com.intellij.diagnostic;

public enum LoadingState {
  BOOTSTRAP, COMPONENTS_LOADED, APP_READY;

  private static volatile LoadingState current = BOOTSTRAP;

  public static void setCurrentState(LoadingState state) {
    current = state;
  }

  public boolean isOccurred() {
    return current.compareTo(this) >= 0;
  }
}
