package com.intellij.ide.connection;

/** The licence state of a connection dialog's target. */
public class RemoteWindowProxy implements LicenseState {
  private final BrowserTarget target;

  public RemoteWindowProxy(long key, BrowserTarget target) {
    this.target = target;
  }
}
