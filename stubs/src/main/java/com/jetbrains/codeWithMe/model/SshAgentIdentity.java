// Host stand-in: protocol model of one identity of the SSH agent: its public key blob and comment.
package com.jetbrains.codeWithMe.model;

public class SshAgentIdentity {
  private final byte[] blob;
  private final String comment;

  public SshAgentIdentity(byte[] blob, String comment) {
    this.blob = blob;
    this.comment = comment;
  }
}
