// Host stand-in: listener the platform calls when the client's application session is initialised.
package com.jetbrains.rdclient.connection;

import com.intellij.openapi.client.ClientAppSession;
import com.jetbrains.rd.util.lifetime.Lifetime;

public interface ClientSessionListener {
  default void appSessionInitialized(Lifetime lifetime, ClientAppSession session) {
  }
}
