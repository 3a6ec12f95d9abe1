// Host stand-in: the frontend connector of the split connection (obfuscated host names kept as the project calls them).
package com.intellij.platform.split.connection.w;

import com.intellij.codeWithMe.ClientId;
import com.intellij.platform.split.connection.p.E.s.y;
import com.intellij.platform.split.connection.p.J;
import com.jetbrains.rd.util.reactive.Property;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class P {
  private final String clientName;
  private final ClientId clientId;
  private final Property<J> state = new Property<>(J.s);
  private volatile y.Session session;
  private volatile int resumed;
  private final List<Plugin> plugins = new CopyOnWriteArrayList<>();
  private volatile String productCode;
  private volatile String productBuild;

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

  /** The backend product's code, once the backend has told it. */
  public String f() {
    return productCode;
  }

  /** The backend product's build, once the backend has told it. */
  public String E() {
    return productBuild;
  }

  /** Whether the backend runs plugins of its own. */
  public boolean S() {
    return !plugins.isEmpty();
  }

  /** The backend's plugins (a second {@code w()} of the host, by return type). */
  public List<Plugin> w_2() {
    return plugins;
  }

  /** A plugin of the backend: name, id, version and vendor. */
  public static final class Plugin {
    private final String name;
    private final String id;
    private final String version;
    private final String vendor;

    public Plugin(String name, String id, String version, String vendor) {
      this.name = name;
      this.id = id;
      this.version = version;
      this.vendor = vendor;
    }

    public String p() {
      return name;
    }

    public String E() {
      return id;
    }

    public String w() {
      return version;
    }

    public String s() {
      return vendor;
    }
  }
}
