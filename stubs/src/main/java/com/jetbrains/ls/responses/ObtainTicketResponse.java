// Host stand-in: the licence server's answer to a ticket request.
package com.jetbrains.ls.responses;

public class ObtainTicketResponse extends AbstractResponse {
  private final ResponseCode code;
  private final String text;

  public ObtainTicketResponse(ResponseCode code, String text) {
    this.code = code;
    this.text = text;
  }

  public ResponseCode getResponseCode() {
    return code;
  }

  public String getMessage() {
    return text;
  }
}
