// Host stand-in: turns the backend's rich-text HTML into the HTML the frontend shows; blank text gives none.
package com.jetbrains.rdclient.ui;

public final class RichTextHtmlUtils {
  public static String highlightAttributedParts(String html) {
    return html.isBlank() ? null : html;
  }
}
