// Host stand-in: what a link in documentation leads to.
package com.intellij.platform.backend.documentation;

public final class LinkResolveResult {
  private final DocumentationTarget target;

  private LinkResolveResult(DocumentationTarget target) {
    this.target = target;
  }

  public DocumentationTarget getTarget() {
    return target;
  }

  public static LinkResolveResult resolvedTarget(DocumentationTarget target) {
    return new LinkResolveResult(target);
  }
}
