// Host stand-in: sends the models of submitted requests, in order, over the session's protocol.
package com.jetbrains.rdclient.requests;

import com.intellij.openapi.client.ClientAppSession;

public final class FrontendAsyncRequestExecutor {
  private final ClientAppSession session;

  private FrontendAsyncRequestExecutor(ClientAppSession session) {
    this.session = session;
  }

  public static FrontendAsyncRequestExecutor getInstance(ClientAppSession session) {
    return new FrontendAsyncRequestExecutor(session);
  }

  public void submitRequest(FrontendSimpleRequest request) {
    session.getProtocol().send(request.createModel());
  }
}
