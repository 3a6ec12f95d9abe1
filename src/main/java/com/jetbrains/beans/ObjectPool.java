package com.jetbrains.beans;

import java.util.function.Supplier;

/** A pool of at most {@code size} objects made by a supplier. */
public final class ObjectPool<T> {
  private final int size;
  private final Supplier<? extends T> supplier;

  public ObjectPool(int size, Supplier<? extends T> supplier, long key) {
    this.size = size;
    this.supplier = supplier;
  }
}
