// Host stand-in: the text anti-aliasing of the IDE and of the editor, set by the registry keys ide.antialiasing and editor.antialiasing.
package com.intellij.ide.ui;

import com.intellij.openapi.util.registry.Registry;
import java.awt.RenderingHints;

public enum AntialiasingType {
  SUBPIXEL(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB), GREYSCALE(RenderingHints.VALUE_TEXT_ANTIALIAS_ON), OFF(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);

  private final Object hint;

  AntialiasingType(Object hint) {
    this.hint = hint;
  }

  public static Object getKeyForCurrentScope(boolean inEditor) {
    String value = Registry.get(inEditor ? "editor.antialiasing" : "ide.antialiasing").asString();
    return (value.isEmpty() ? GREYSCALE : valueOf(value)).hint;
  }
}
