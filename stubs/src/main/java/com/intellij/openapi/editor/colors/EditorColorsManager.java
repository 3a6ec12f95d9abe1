// Host stand-in: the editor colour schemes and the global one.
package com.intellij.openapi.editor.colors;

import com.intellij.util.messages.Topic;

public class EditorColorsManager {
  public static final Topic<EditorColorsListener> TOPIC = new Topic<>("EditorColorsListener", EditorColorsListener.class);
  private static final EditorColorsManager INSTANCE = new EditorColorsManager();

  private final EditorColorsScheme globalScheme = new EditorColorsScheme();

  public static EditorColorsManager getInstance() {
    return INSTANCE;
  }

  /**
   * This stub always returns the same scheme, unlike the platform, where the global scheme changes
   * when another is set.
   */
  public EditorColorsScheme getGlobalScheme() {
    return globalScheme;
  }
}
