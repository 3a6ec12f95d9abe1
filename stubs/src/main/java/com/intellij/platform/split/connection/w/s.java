// Host stand-in: the state of a split connection (obfuscated host name): its id and whether it runs a licensed session.
package com.intellij.platform.split.connection.w;

public final class s {
  private final String id;
  private final boolean licensed;

  public s(String id, boolean licensed) {
    this.id = id;
    this.licensed = licensed;
  }

  /** Whether the connection runs a licensed session. */
  public boolean p() {
    return licensed;
  }

  /** The connection's id. */
  public String w() {
    return id;
  }
}
