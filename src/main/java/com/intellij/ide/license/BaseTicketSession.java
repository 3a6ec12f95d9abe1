package com.intellij.ide.license;

import com.jetbrains.ls.client.LicenseServerClient;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

/** The session that asks the licence server for a ticket of a product; a refusal is a TicketServerException. */
public class BaseTicketSession {
  private final LicenseServerClient server;
  private final String productCode;

  public BaseTicketSession(LicenseServerClient server, String productCode) {
    this.server = server;
    this.productCode = productCode;
  }

  public ObtainTicketResponse requestTicket(String hardwareId) {
    ObtainTicketResponse response = server.obtainTicket(productCode, hardwareId);
    if (response.getResponseCode() != ResponseCode.OK) {
      throw new TicketServerException(response.getMessage());
    }
    return response;
  }
}
