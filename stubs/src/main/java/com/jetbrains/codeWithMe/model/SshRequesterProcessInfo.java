// Host stand-in: protocol model of the backend process that asked the SSH agent.
package com.jetbrains.codeWithMe.model;

public class SshRequesterProcessInfo {
  private final String commandLine;

  public SshRequesterProcessInfo(String commandLine) {
    this.commandLine = commandLine;
  }

  public String getCommandLine() {
    return commandLine;
  }
}
