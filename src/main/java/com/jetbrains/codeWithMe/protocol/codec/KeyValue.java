package com.jetbrains.codeWithMe.protocol.codec;

/** A key value of the codec: compared by content, and turned into its detached or alternate form. */
public abstract class KeyValue {
  abstract boolean contentEquals(long key, KeyValue other);

  abstract KeyValue detach(long key);

  abstract KeyValue toAlternate(long key);
}
