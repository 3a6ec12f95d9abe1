// Host stand-in: the editor font preferences; the platform's defaults (JetBrains Mono, 13).
package com.intellij.openapi.editor.colors;

public class FontPreferences {
  public static final String DEFAULT_FONT_NAME = "JetBrains Mono";
  public static final float DEFAULT_FONT_SIZE = 13f;

  public String getFontFamily() {
    return DEFAULT_FONT_NAME;
  }

  public float getSize2D(String fontFamily) {
    return DEFAULT_FONT_SIZE;
  }

  public String getRegularSubFamily() {
    return null;
  }

  public String getBoldSubFamily() {
    return null;
  }
}
