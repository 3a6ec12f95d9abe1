// Host stand-in: protocol model of the backend's request for the SSH agent's identities.
package com.jetbrains.codeWithMe.model;

public class RequestIdentitiesArg {
  private final SshRequesterProcessInfo requesterProcess;

  public RequestIdentitiesArg(SshRequesterProcessInfo requesterProcess) {
    this.requesterProcess = requesterProcess;
  }

  public SshRequesterProcessInfo getRequesterProcess() {
    return requesterProcess;
  }
}
