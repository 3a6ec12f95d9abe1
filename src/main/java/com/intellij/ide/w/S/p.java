package com.intellij.ide.w.S;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** A licensing request that the statistics logger has logged and waits to see finished. */
public class p {
  private final E logger;
  private final r source;
  private final k kind;
  private final String text;
  private final FusInputEvent event;

  public p(long key, E logger, r source, k kind, String text, FusInputEvent event) {
    this.logger = logger;
    this.source = source;
    this.kind = kind;
    this.text = text;
    this.event = event;
  }
}
