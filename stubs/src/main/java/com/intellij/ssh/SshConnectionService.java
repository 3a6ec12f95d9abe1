// Host stand-in: the IDE's SSH service; finds the local SSH agent (ssh-agent socket or Pageant) through jsch-agentproxy.
package com.intellij.ssh;

import com.jcraft.jsch.agentproxy.AgentProxyException;
import com.jcraft.jsch.agentproxy.Connector;
import com.jcraft.jsch.agentproxy.ConnectorFactory;
import java.util.function.Supplier;
import kotlin.Pair;

public class SshConnectionService {
  private static final SshConnectionService INSTANCE = new SshConnectionService();

  public static SshConnectionService getInstance() {
    return INSTANCE;
  }

  /** Gives the local agent's connector and its description, or null when no agent is reachable. */
  public Supplier<Pair<Connector, String>> getAgentProxyConnectorFactory() {
    return () -> {
      try {
        Connector connector = ConnectorFactory.getDefault().createConnector();
        return new Pair<>(connector, connector.getName());
      }
      catch (AgentProxyException e) {
        return null;
      }
    };
  }
}
