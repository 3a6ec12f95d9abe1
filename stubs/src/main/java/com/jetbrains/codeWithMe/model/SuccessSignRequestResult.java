// Host stand-in: protocol model of a sign request answered with the signature.
package com.jetbrains.codeWithMe.model;

public class SuccessSignRequestResult extends SignRequestResult {
  private final byte[] signature;

  public SuccessSignRequestResult(byte[] signature) {
    this.signature = signature;
  }
}
