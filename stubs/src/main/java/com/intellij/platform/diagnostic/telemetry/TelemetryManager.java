// Host stand-in: the platform's telemetry; without an exporter configured its tracers record nothing.
package com.intellij.platform.diagnostic.telemetry;

import io.opentelemetry.api.GlobalOpenTelemetry;
import io.opentelemetry.api.trace.Tracer;

public final class TelemetryManager {
  private TelemetryManager() {}

  public static Tracer getTracer(Scope scope) {
    return GlobalOpenTelemetry.getTracer(scope.name);
  }
}
