/*
 * BrowserTarget row that ties one asset of a task to its view, its parent row state, the callback
 * and the MIME type it was created with. It holds these references and adds no behaviour of its
 * own.
 */
package com.intellij.ide.license;

import com.intellij.ide.connection.Browser;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.connection.RowState;

/** A row of a task's view for one asset. */
public class RemoteSlotRegistry implements BrowserTarget {
  private final BaseTask task;
  private final String title;
  private final AssetContext provider;
  private final Browser view;
  private final RowState parentEntry;
  private final Callback callback;
  private final String mime;

  public RemoteSlotRegistry(BaseTask task, long key, String title, AssetContext provider, Browser view, RowState parentEntry, Callback callback, String mime) {
    this.task = task;
    this.title = title;
    this.provider = provider;
    this.view = view;
    this.parentEntry = parentEntry;
    // Stored as given; a null callback or MIME type is kept without a check.
    this.callback = callback;
    this.mime = mime;
  }
}
