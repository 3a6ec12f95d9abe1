/*
 * Receives what a JSON reader reads: one call per property, plus calls for named objects being
 * acquired, released and disposed, each answering with a boolean.
 */
package com.intellij.ide.license;

/** Receives what a JSON reader reads. */
public interface JsonHandler {
  boolean applyProperty(String key, String value, long c);

  boolean acquire(String name, long c);

  boolean release(int i, short keyMiddle, short keyLow, String name);

  boolean hasReferences(long c, String name);

  boolean dispose(String name, long c);
}
