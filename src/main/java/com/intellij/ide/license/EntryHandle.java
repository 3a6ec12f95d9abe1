package com.intellij.ide.license;

import com.intellij.ide.license.remote.Context;
import com.intellij.ide.remote.file.RemoteFileInfo;

/** An item of a task with the file it is kept in. */
public class EntryHandle {
  private final BaseTask task;
  private final Context item;
  private final RemoteFileInfo file;

  public EntryHandle(BaseTask task, Context item, long key, RemoteFileInfo file) {
    this.task = task;
    this.item = item;
    this.file = file;
  }
}
