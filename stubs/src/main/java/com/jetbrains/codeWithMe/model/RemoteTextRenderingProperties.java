// Host stand-in: protocol model of the client's text rendering settings and font metrics.
package com.jetbrains.codeWithMe.model;

import java.util.List;

public record RemoteTextRenderingProperties(TextAntiAliasingMode uiAntiAliasing, boolean uiFractionalMetrics,
                                            TextAntiAliasingMode editorAntiAliasing, boolean editorFractionalMetrics,
                                            List<FontMetrics> fontMetrics) {
}
