package com.jetbrains.codeWithMe.protocol.codec;

/** A byte key in its alternate form. */
public class ShiftedByteKey extends ByteKey {
  public ShiftedByteKey(int keyHigh, short keyMid, byte[] data, short keyLow, boolean trusted) {
    super((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48, data, trusted);
  }
}
