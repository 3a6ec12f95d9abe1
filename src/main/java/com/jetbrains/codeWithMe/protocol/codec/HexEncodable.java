package com.jetbrains.codeWithMe.protocol.codec;

/** A value that can be written as a hex string. */
public interface HexEncodable {
  String toHexString(int keyHigh, short keyMid, short keyLow) throws IllegalAccessException;
}
