package com.intellij.ide.license;

import java.io.File;

/** The view of a feedback task over its asset, kept in a directory. */
public class FeedbackView implements ConnectionContext {
  private final BaseTask task;
  private final AssetContext asset;
  private final int flags;
  private final String id;
  private final String key;
  private final File dir;

  public FeedbackView(BaseTask task, AssetContext asset, int flags, String id, String key, BaseTask owner, long seed, File dir) {
    this.task = task;
    this.asset = asset;
    this.flags = flags;
    this.id = id;
    this.key = key;
    this.dir = dir;
  }
}
