// Host stand-in: the frontend connector of the split connection (obfuscated host names kept as the project calls them).
package com.intellij.platform.split.connection.w;

import com.intellij.codeWithMe.ClientId;
import com.intellij.platform.split.connection.p.E.s.y;
import com.intellij.platform.split.connection.p.J;
import com.jetbrains.rd.util.reactive.Property;

public final class P {
  private final String clientName;
  private final ClientId clientId;
  private final Property<J> state = new Property<>(J.s);
  private volatile y.Session session;
  private volatile int resumed;

  public P(String clientName, ClientId clientId) {
    this.clientName = clientName;
    this.clientId = clientId;
  }

  public String getName() {
    return "connector of " + clientName;
  }

  /** The client's name. */
  public String p() {
    return clientName;
  }

  /** The client's id. */
  public ClientId r() {
    return clientId;
  }

  /** Runs the connector on a session. */
  public void p(y.Session session) {
    this.session = session;
    state.setValue(session.p().isAlive() ? J.w : J.E);
  }

  public Property<J> s() {
    return state;
  }

  /** Resumes the frontend's work on the current session. */
  public void w() {
    resumed++;
  }

  public int resumedCount() {
    return resumed;
  }

  public y.Session session() {
    return session;
  }
}
