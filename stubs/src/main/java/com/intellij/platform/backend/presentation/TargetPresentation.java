// Host stand-in: how a target is presented (its text).
package com.intellij.platform.backend.presentation;

public final class TargetPresentation {
  private final String presentableText;

  private TargetPresentation(String presentableText) {
    this.presentableText = presentableText;
  }

  public String getPresentableText() {
    return presentableText;
  }

  public static Builder builder(String presentableText) {
    return new Builder(presentableText);
  }

  public static final class Builder {
    private final String presentableText;

    private Builder(String presentableText) {
      this.presentableText = presentableText;
    }

    public TargetPresentation presentation() {
      return new TargetPresentation(presentableText);
    }
  }
}
