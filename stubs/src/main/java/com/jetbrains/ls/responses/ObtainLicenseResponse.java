// Host stand-in: the licence server's answer to a licence request.
package com.jetbrains.ls.responses;

public class ObtainLicenseResponse extends AbstractResponse {
}
