// Host stand-in: the running product's application info.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ApplicationNamesInfo;

public final class ApplicationInfoImpl {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  public String getFullApplicationName() {
    return ApplicationNamesInfo.getInstance().getFullProductName();
  }

  public String getVersionName() {
    return ApplicationNamesInfo.getInstance().getFullProductName();
  }
}
