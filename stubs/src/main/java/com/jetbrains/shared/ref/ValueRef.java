// Host stand-in: a mutable reference to a value.
package com.jetbrains.shared.ref;

public class ValueRef<T> {
  private T value;

  public ValueRef(T value, long key) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }
}
