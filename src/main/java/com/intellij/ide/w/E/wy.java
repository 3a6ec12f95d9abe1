package com.intellij.ide.w.E;

/** The signed block of a licence: the licence and the signature decoded from its key. */
public class wy {
  private final p9 licence;
  private final byte[] signature;

  public wy(int high, short middle, p9 licence, byte[] signature, short low) {
    this.licence = licence;
    this.signature = signature;
  }
}
