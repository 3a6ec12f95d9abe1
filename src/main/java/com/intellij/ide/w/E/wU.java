package com.intellij.ide.w.E;

/** A licensing failure shown to the user. */
public class wU extends Exception {
  public wU(String message, Throwable cause) {
    super(message, cause);
  }
}
