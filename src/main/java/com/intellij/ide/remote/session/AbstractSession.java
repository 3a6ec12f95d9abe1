package com.intellij.ide.remote.session;

import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.connection.ComponentHost;
import com.intellij.ide.remote.AssetContext;
import com.intellij.ide.remote.ClientContext;

/** The model of a session page: its client, assets, target and user side, kept as properties of its host. */
public abstract class AbstractSession extends ModelBindingImpl {
  private final ClientContext context;
  private final AssetContext assets;
  private final BrowserTarget target;
  private final com.intellij.ide.remote.client.ClientContext user;

  protected AbstractSession(ClientContext context, long key, AssetContext assets, BrowserTarget target,
                            com.intellij.ide.remote.client.ClientContext user, ComponentHost host) {
    super((int) (key >>> 32), (short) (key << 32 >>> 48), (short) (key << 48 >>> 48), host);
    this.context = context;
    this.assets = assets;
    this.target = target;
    this.user = user;
  }
}
