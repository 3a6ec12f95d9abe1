package com.intellij.ide.remote.session;

/** The current value of a property of a {@link Content} model. */
public final class ValueHolder<T> {
  private final T value;

  public ValueHolder(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }
}
