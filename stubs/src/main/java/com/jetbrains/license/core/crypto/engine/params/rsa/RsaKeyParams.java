// Host stand-in: the licence core's RSA key parameters (modulus and exponent).
package com.jetbrains.license.core.crypto.engine.params.rsa;

import java.math.BigInteger;

public class RsaKeyParams {
  private final boolean privateKey;
  private final BigInteger modulus;
  private final BigInteger exponent;

  public RsaKeyParams(boolean privateKey, long key, BigInteger modulus, BigInteger exponent) {
    this.privateKey = privateKey;
    this.modulus = modulus;
    this.exponent = exponent;
  }
}
