package com.jetbrains.certchain;

/** A certificate chain refused because a certificate of it is revoked. */
public class RevokedCertificateException extends PathValidationException {
  public RevokedCertificateException(CertificateChainValidator validator, String message) {
    super(validator, message);
  }
}
