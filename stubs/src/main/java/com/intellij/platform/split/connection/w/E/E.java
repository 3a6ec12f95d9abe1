// Host stand-in: a fatal split connection error (obfuscated host name kept as the project calls it).
package com.intellij.platform.split.connection.w.E;

public class E extends RuntimeException {
  public E(String message) {
    super(message);
  }
}
