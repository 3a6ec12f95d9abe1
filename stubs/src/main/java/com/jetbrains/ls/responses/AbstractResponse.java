// Host stand-in: a licence-server response, with its result code and message.
package com.jetbrains.ls.responses;

public abstract class AbstractResponse {
  private ResponseCode responseCode;
  private String message;

  public String getMessage() {
    return message;
  }
}
