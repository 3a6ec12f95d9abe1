package com.intellij.ide.w.E;

import java.util.List;

/** A request to the licence server: the channel it goes through, its kind and its items. */
public class w5 {
  private final Object channel;
  private final wK kind;
  private final List items;

  public w5(Object channel, long key, wK kind, List items) {
    this.channel = channel;
    this.kind = kind;
    this.items = items;
  }

  public w5(Object channel, long key) {
    this(channel, key, null, List.of());
  }
}
