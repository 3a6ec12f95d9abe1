// Host stand-in: the licence-server client; the server refuses every ticket request.
package com.jetbrains.ls.client;

import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

public class LicenseServerClient {
  private final String serverUrl;

  public LicenseServerClient(String serverUrl) {
    this.serverUrl = serverUrl;
  }

  public ObtainTicketResponse obtainTicket(String productCode, String hardwareId) {
    return new ObtainTicketResponse(ResponseCode.ERROR, "No licence for " + productCode + " on " + serverUrl);
  }
}
