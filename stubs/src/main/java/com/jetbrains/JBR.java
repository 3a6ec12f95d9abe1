// Host stand-in: JetBrains Runtime services; font metrics in a given render context.
package com.jetbrains;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;

public final class JBR {
  public interface FontMetricsAccessor {
    FontMetrics getMetrics(Font font, FontRenderContext context);

    float codePointWidth(FontMetrics metrics, int codePoint);
  }

  private static final class ContextMetrics extends FontMetrics {
    private final FontRenderContext context;

    ContextMetrics(Font font, FontRenderContext context) {
      super(font);
      this.context = context;
    }

    @Override
    public FontRenderContext getFontRenderContext() {
      return context;
    }
  }

  private static final FontMetricsAccessor FONT_METRICS_ACCESSOR = new FontMetricsAccessor() {
    @Override
    public FontMetrics getMetrics(Font font, FontRenderContext context) {
      return new ContextMetrics(font, context);
    }

    @Override
    public float codePointWidth(FontMetrics metrics, int codePoint) {
      return (float)metrics.getFont().getStringBounds(new String(Character.toChars(codePoint)), metrics.getFontRenderContext()).getWidth();
    }
  };

  public static FontMetricsAccessor getFontMetricsAccessor() {
    return FONT_METRICS_ACCESSOR;
  }
}
