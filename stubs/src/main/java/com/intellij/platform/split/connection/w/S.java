// Host stand-in: the split connection service of the frontend (obfuscated host names kept as the project calls them).
package com.intellij.platform.split.connection.w;

import java.net.URI;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class S {
  public static final S r = new S();
  private final Service service = new Service();

  public Service p() {
    return service;
  }

  public static final class Service {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    private volatile URI server;
    private volatile boolean connecting;
    private volatile boolean linkAccepted = true;

    /** The backend this frontend has joined. */
    public void p(URI server) {
      this.server = server;
    }

    public URI server() {
      return server;
    }

    /** The scope of the connection's background work. */
    public CoroutineScope p() {
      return scope;
    }

    /** Whether a connection is being made. */
    public void p(boolean connecting) {
      this.connecting = connecting;
    }

    public boolean isConnecting() {
      return connecting;
    }

    /** Whether the current join link has been accepted; a new link resets it. */
    public void w(boolean accepted) {
      this.linkAccepted = accepted;
    }

    public boolean isLinkAccepted() {
      return linkAccepted;
    }
  }
}
