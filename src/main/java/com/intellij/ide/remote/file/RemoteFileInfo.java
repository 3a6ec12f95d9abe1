package com.intellij.ide.remote.file;

import com.intellij.ide.license.remote.Context;
import java.io.File;

/** The file in a directory that an item of a remote task is kept in. */
public class RemoteFileInfo {
  private final Context item;
  private final String name;
  private final File dir;

  public RemoteFileInfo(Context item, String name, long key, File dir) {
    this.item = item;
    this.name = name;
    this.dir = dir;
  }
}
