// Host stand-in: the result of an rd call.
package com.jetbrains.rd.framework.impl;

public class RdTask<T> {
  private final T result;

  private RdTask(T result) {
    this.result = result;
  }

  public T getResult() {
    return result;
  }

  public static <T> RdTask<T> fromResult(T result) {
    return new RdTask<>(result);
  }
}
