package com.jetbrains.codeWithMe.protocol.codec;

/** A byte key in its detached form. */
public class ByteArrayKey extends ByteKey {
  public ByteArrayKey(long key, byte[] data, boolean trusted) {
    super(key, data, trusted);
  }
}
