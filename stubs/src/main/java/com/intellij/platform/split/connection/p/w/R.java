// Host stand-in: registers a client on a session (obfuscated host names): T when registered, J when the id is taken, null when the session is closed.
package com.intellij.platform.split.connection.p.w;

import com.intellij.codeWithMe.ClientId;
import com.intellij.platform.split.connection.p.E.s.y;
import java.util.Set;

public interface R {
  static R p(ClientId clientId, Set<String> registeredClients, y.Session session) {
    if (!session.p().isAlive()) return null;
    return registeredClients.add(clientId.getValue()) ? new T() : new J();
  }
}
