// Host stand-in: a split connection error after which the client connects again (obfuscated host name kept).
package com.intellij.platform.split.connection.w.E;

public class w extends RuntimeException {
  public w(String message) {
    super(message);
  }
}
