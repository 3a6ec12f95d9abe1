package com.jetbrains.beans;

/** Two values kept together. */
public class PairHolder<A, B> {
  private final A first;
  private final B second;

  public PairHolder(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public A getFirst() {
    return first;
  }

  public B getSecond() {
    return second;
  }
}
