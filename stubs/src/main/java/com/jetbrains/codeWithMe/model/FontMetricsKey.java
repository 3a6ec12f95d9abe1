// Host stand-in: protocol model of what font metrics were measured for.
package com.jetbrains.codeWithMe.model;

public record FontMetricsKey(FontType fontType, int style, float fontSize, float monitorScale, TextAntiAliasingMode antiAliasing,
                             boolean fractionalMetrics) {
}
