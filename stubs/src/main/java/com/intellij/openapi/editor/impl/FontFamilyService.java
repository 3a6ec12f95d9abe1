// Host stand-in: finds a font of a family (and sub-families) in a style and size.
package com.intellij.openapi.editor.impl;

import java.awt.Font;

public final class FontFamilyService {
  public static Font getFont(String family, String regularSubFamily, String boldSubFamily, int style, float size) {
    return new Font(family, style, 1).deriveFont(size);
  }
}
