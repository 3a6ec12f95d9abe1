/*
 * Subclass of the platform Pair that adds nothing; both values go straight to Pair's constructor.
 */
package com.jetbrains.beans;

import com.intellij.openapi.util.Pair;

/** Two values kept together. */
public class PairHolder<A, B> extends Pair<A, B> {
  public PairHolder(A first, B second) {
    super(first, second);
  }
}
