// Host stand-in: an editor colour scheme with its font preferences.
package com.intellij.openapi.editor.colors;

public class EditorColorsScheme {
  private final FontPreferences fontPreferences = new FontPreferences();

  public FontPreferences getFontPreferences() {
    return fontPreferences;
  }
}
