// Host stand-in: produces a value on demand.
package com.intellij.util;

@FunctionalInterface
public interface Producer<T> {
  T produce();
}
