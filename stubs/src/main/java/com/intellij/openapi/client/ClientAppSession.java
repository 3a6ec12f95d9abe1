// Host stand-in: the application-level session of a connected client, with its protocol.
package com.intellij.openapi.client;

import com.jetbrains.rd.framework.IProtocol;

public class ClientAppSession {
  private final IProtocol protocol;

  public ClientAppSession(IProtocol protocol) {
    this.protocol = protocol;
  }

  public IProtocol getProtocol() {
    return protocol;
  }

  private volatile boolean disposed;

  public boolean isDisposed() {
    return disposed;
  }

  public void dispose() {
    disposed = true;
  }
}
