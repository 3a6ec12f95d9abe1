package com.intellij.ide.consent;

import com.intellij.ide.license.PropertyState;

/** A consent property of a session: its state is applied, refreshed and reported as changed. */
public abstract class AbstractRemoteProperty {
  private final RemoteSessionProxy session;

  protected AbstractRemoteProperty(RemoteSessionProxy session) {
    this.session = session;
  }

  protected abstract void applyState(long key, PropertyState state);

  public abstract boolean isDirty(long key);

  public abstract void refresh(long key);

  abstract void fireChanged(long key);
}
