package com.intellij.ide.connection;

import com.intellij.ide.remote.AssetContext;
import com.intellij.ide.remote.client.ClientContext;

/** What a session page looks its items up in: its user side, its target and its assets. */
public final class RemoteSessionHelper {
  private final ClientContext client;
  private final BrowserTarget target;
  private final AssetContext assets;

  public RemoteSessionHelper(ClientContext client, BrowserTarget target, AssetContext assets, long key) {
    this.client = client;
    this.target = target;
    this.assets = assets;
  }
}
