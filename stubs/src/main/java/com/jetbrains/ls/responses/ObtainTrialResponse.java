// Host stand-in: the licence server's answer to a trial request, with the reason of a refusal.
package com.jetbrains.ls.responses;

public class ObtainTrialResponse extends AbstractResponse {
  private TrialRejectedReason rejectedReason;
}
