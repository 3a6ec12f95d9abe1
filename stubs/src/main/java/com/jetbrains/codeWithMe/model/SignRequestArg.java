// Host stand-in: protocol model of the backend's request to sign data with one SSH agent identity.
package com.jetbrains.codeWithMe.model;

public class SignRequestArg {
  private final SshRequesterProcessInfo requesterProcess;
  private final byte[] blob;
  private final byte[] data;

  public SignRequestArg(SshRequesterProcessInfo requesterProcess, byte[] blob, byte[] data) {
    this.requesterProcess = requesterProcess;
    this.blob = blob;
    this.data = data;
  }

  public SshRequesterProcessInfo getRequesterProcess() {
    return requesterProcess;
  }

  public byte[] getBlob() {
    return blob;
  }

  public byte[] getData() {
    return data;
  }
}
