// Host stand-in: protocol model of the backend's remote control session, to which the client reports its text rendering.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.util.reactive.Property;
import com.jetbrains.rd.util.reactive.Signal;
import java.util.List;

public class RemoteControlSession {
  private final Property<RemoteTextRenderingProperties> textRenderingProperties = new Property<>(null);
  private final Signal<List<FontMetrics>> additionalFontMetrics = new Signal<>();

  public Property<RemoteTextRenderingProperties> getTextRenderingProperties() {
    return textRenderingProperties;
  }

  public Signal<List<FontMetrics>> getAdditionalFontMetrics() {
    return additionalFontMetrics;
  }
}
