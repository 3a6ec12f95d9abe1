// Host stand-in: sends the models of submitted requests, in order, over the session's protocol.
package com.jetbrains.rdclient.requests;

import com.intellij.openapi.client.ClientAppSession;

public final class FrontendAsyncRequestExecutor {
  private static final java.util.Map<ClientAppSession, FrontendAsyncRequestExecutor> INSTANCES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
  private final ClientAppSession session;
  private long lastQueuedRequest = -1;

  private FrontendAsyncRequestExecutor(ClientAppSession session) {
    this.session = session;
  }

  public static FrontendAsyncRequestExecutor getInstance(ClientAppSession session) {
    return INSTANCES.computeIfAbsent(session, FrontendAsyncRequestExecutor::new);
  }

  public synchronized void submitRequest(FrontendSimpleRequest request) {
    session.getProtocol().send(request.createModel());
    lastQueuedRequest++;
  }

  /** The id of the last submitted request, -1 if none. */
  public synchronized long getLastQueuedRequest() {
    return lastQueuedRequest;
  }
}
