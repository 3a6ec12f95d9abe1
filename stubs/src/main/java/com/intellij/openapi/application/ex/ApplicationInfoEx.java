// Host stand-in: the product's extended application info (subscription pages).
package com.intellij.openapi.application.ex;

public class ApplicationInfoEx {
  private final String subscriptionFormId;
  private final boolean subscriptionTipsAvailable;

  public ApplicationInfoEx(String subscriptionFormId, boolean subscriptionTipsAvailable) {
    this.subscriptionFormId = subscriptionFormId;
    this.subscriptionTipsAvailable = subscriptionTipsAvailable;
  }

  public String getSubscriptionFormId() {
    return subscriptionFormId;
  }

  public boolean areSubscriptionTipsAvailable() {
    return subscriptionTipsAvailable;
  }
}
