/*
 * Abstract tree of one client's assets, addressed by long keys. Subclasses find a key's root,
 * parent and children, build StateRecords for nodes and apply components to them, and refresh one
 * node or, asynchronously, the whole tree. The client and the view name are fixed at construction
 * and shared with every subclass.
 */
package com.intellij.ide.license;

import com.intellij.ide.connection.Browser;
import java.util.Collection;

/** A tree of assets of a client, named for its view. */
public abstract class AbstractTreeProxy {
  protected final ClientInfo client;
  protected final String name;

  protected AbstractTreeProxy(ClientInfo client, String name) {
    this.client = client;
    this.name = name;
  }

  public abstract AssetContext findRoot(long key);

  public abstract Browser getContext(long key);

  public abstract AssetContext getParentNode(long key);

  public abstract Collection getChildren(long key);

  /**
   * Takes the key as an int and two shorts instead of one long, unlike the lookups above.
   */
  public abstract StateRecord createRecord(AssetContext record, int keyHigh, short keyMid, short keyLow);

  public abstract boolean hasState(AssetContext record, long key);

  public abstract Collection getStateChildren(AssetContext record, long key);

  public abstract String getDisplayName(AssetContext record);

  public abstract StateRecord applyComponent(AssetContext record, Component2 component, long key);

  public abstract void refreshNode(AssetContext record, long key);

  public abstract void refreshAsync(boolean b, long key);
}
