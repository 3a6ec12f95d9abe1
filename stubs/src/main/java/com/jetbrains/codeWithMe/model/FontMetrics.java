// Host stand-in: protocol model of the metrics of one font in one rendering setup.
package com.jetbrains.codeWithMe.model;

public record FontMetrics(FontMetricsKey key, CharacterAdvances advances) {
}
