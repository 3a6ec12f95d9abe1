// Host stand-in: the licence core's trust source: the DER-encoded root certificate and revocation lists it trusts.
package com.jetbrains.license.core;

public class TrustProvider {
  private final byte[] rootCertificate;
  private final byte[] revocationLists;

  public TrustProvider(byte[] rootCertificate, byte[] revocationLists) {
    this.rootCertificate = rootCertificate;
    this.revocationLists = revocationLists;
  }
}
