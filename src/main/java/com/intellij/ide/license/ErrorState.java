package com.intellij.ide.license;

/** The licence server answered with an error. */
public class ErrorState implements LicenseState {
  private final String message;

  public ErrorState(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
