package com.intellij.ide.license;

/** The ticket server failed to answer. */
public class TicketServerException extends RuntimeException {
  public TicketServerException(String message) {
    super(message);
  }
}
