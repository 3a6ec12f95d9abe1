// Host stand-in: the holder of a transport's session (obfuscated host names); terminating it closes the session.
package com.intellij.platform.split.connection.p.E.s;

import com.jetbrains.rd.util.lifetime.Lifetime;
import com.jetbrains.rd.util.lifetime.LifetimeDefinition;
import java.util.List;

public final class y {
  private final LifetimeDefinition lifetime;
  private List<String> entries = List.of();

  public y(Lifetime transportLifetime) {
    lifetime = transportLifetime.createNested();
  }

  /** The entries the backend greeted the transport with: its address first. */
  public void p(List<String> entries) {
    this.entries = entries;
  }

  /** The session of the transport, alive while both lifetimes are. */
  public Session p(Lifetime sessionLifetime) {
    sessionLifetime.onTermination(() -> { lifetime.terminate(); return kotlin.Unit.INSTANCE; });
    return new Session(entries.isEmpty() ? "session" : entries.get(0), this);
  }

  public void S() {
    lifetime.terminate();
  }

  public boolean isAlive() {
    return lifetime.isAlive();
  }

  public static final class Session {
    private final String name;
    private final y holder;

    Session(String name, y holder) {
      this.name = name;
      this.holder = holder;
    }

    public String getName() {
      return name;
    }

    public y p() {
      return holder;
    }
  }
}
