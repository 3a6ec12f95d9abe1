package com.intellij.ide.license;

/** The title and the asset of a task. */
public class TaskHolder {
  final String title;
  final AssetContext provider;

  public TaskHolder(String title, AssetContext provider) {
    this.title = title;
    this.provider = provider;
  }
}
