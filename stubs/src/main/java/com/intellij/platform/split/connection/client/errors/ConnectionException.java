// Host stand-in: an error of the split connection after which reconnecting to the same target is useless.
package com.intellij.platform.split.connection.client.errors;

public class ConnectionException extends RuntimeException {
  public ConnectionException(String message) {
    super(message);
  }
}
