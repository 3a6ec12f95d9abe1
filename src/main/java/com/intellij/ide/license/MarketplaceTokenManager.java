package com.intellij.ide.license;

/** The marketplace token of this installation; none is set. */
public final class MarketplaceTokenManager {
  public static String getMarketplaceToken() {
    return null;
  }
}
