// Host stand-in: the names of the running product.
package com.intellij.openapi.application;

public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return INSTANCE;
  }

  /**
   * This stub takes the name from a system property, unlike the platform, which reads its
   * application info.
   */
  public String getFullProductName() {
    return System.getProperty("idea.product.name", "JetBrains Client");
  }

  public String getLowercaseProductName() {
    return getFullProductName().toLowerCase();
  }
}
