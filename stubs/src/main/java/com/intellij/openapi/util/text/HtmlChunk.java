// Host stand-in: a piece of HTML of the platform: raw text wrapped in elements.
package com.intellij.openapi.util.text;

public class HtmlChunk {
  private final String html;

  private HtmlChunk(String html) {
    this.html = html;
  }

  public static HtmlChunk raw(String html) {
    return new HtmlChunk(html);
  }

  public static Element div(String style) {
    return new Element("div", " style=\"" + style.replace("\"", "&quot;") + "\"");
  }

  public static Element html() {
    return new Element("html", "");
  }

  public HtmlChunk wrapWith(Element element) {
    return new HtmlChunk("<" + element.tag + element.attributes + ">" + html + "</" + element.tag + ">");
  }

  @Override
  public String toString() {
    return html;
  }

  public static final class Element {
    private final String tag;
    private final String attributes;

    private Element(String tag, String attributes) {
      this.tag = tag;
      this.attributes = attributes;
    }
  }
}
