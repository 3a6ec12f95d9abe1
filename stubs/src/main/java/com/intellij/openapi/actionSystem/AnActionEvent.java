// Host stand-in: an action's invocation, with the presentation it updates.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
  private final Presentation presentation = new Presentation();

  public Presentation getPresentation() {
    return presentation;
  }
}
