// Host stand-in: protocol model of a text label control.
package com.jetbrains.ide.model.uiautomation;

public class BeLabel extends BeControl {
  private final String text;

  public BeLabel(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
