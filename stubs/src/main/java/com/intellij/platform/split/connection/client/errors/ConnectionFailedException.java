// Host stand-in: the split connection could not be made at all.
package com.intellij.platform.split.connection.client.errors;

public class ConnectionFailedException extends ConnectionException {
  public ConnectionFailedException(String message) {
    super(message);
  }
}
