// Host stand-in: the id of a client (a frontend) of the backend.
package com.intellij.codeWithMe;

public final class ClientId {
  private final String value;

  public ClientId(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
