package com.intellij.ide.license.connection;

import com.intellij.openapi.application.Application;

/** Work that runs on the application once it is ready, and reports the ticket result. */
public interface AppCallback {
  void exchangeTicket(Application app);

  default void reportTicketResult(int errorCode, short successCode, short error) {
  }
}
