package com.jetbrains.certchain;

/** A certificate chain that the validator refuses. */
public class PathValidationException extends Exception {
  public PathValidationException(CertificateChainValidator validator, String message) {
    super(message);
  }
}
