// Host stand-in: the platform logger, writing through java.util.logging.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public final class Logger {
  private final java.util.logging.Logger delegate;

  private Logger(String name) {
    delegate = java.util.logging.Logger.getLogger(name);
  }

  /**
   * This stub names the logger by the bare class name, unlike the platform, which prefixes it with
   * "#".
   */
  public static Logger getInstance(Class<?> cls) {
    return new Logger(cls.getName());
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public boolean isDebugEnabled() {
    return delegate.isLoggable(Level.FINE);
  }

  public boolean isTraceEnabled() {
    return delegate.isLoggable(Level.FINER);
  }

  public void trace(String message) {
    delegate.finer(message);
  }

  public void debug(String message) {
    delegate.fine(message);
  }

  public void debug(Throwable t) {
    delegate.log(Level.FINE, t.getMessage(), t);
  }

  public void debug(String message, Throwable t) {
    delegate.log(Level.FINE, message, t);
  }

  public void info(String message) {
    delegate.info(message);
  }

  public void info(String message, Throwable t) {
    delegate.log(Level.INFO, message, t);
  }

  public void warn(String message) {
    delegate.warning(message);
  }

  public void warn(String message, Throwable t) {
    delegate.log(Level.WARNING, message, t);
  }

  public void error(String message) {
    delegate.severe(message);
  }

  public void error(Throwable t) {
    delegate.log(Level.SEVERE, t.getMessage(), t);
  }

  public void error(String message, Throwable t) {
    delegate.log(Level.SEVERE, message, t);
  }
}
