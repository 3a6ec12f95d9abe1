// Host stand-in: a named telemetry scope.
package com.intellij.platform.diagnostic.telemetry;

public final class Scope {
  public final String name;

  public Scope(String name) {
    this.name = name;
  }
}
