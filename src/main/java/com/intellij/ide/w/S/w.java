package com.intellij.ide.w.S;

/** The licensing widget whose use the statistics logger records. */
public class w {
  private final E logger;

  public w(int high, E logger, short middle, short low) {
    this.logger = logger;
  }
}
