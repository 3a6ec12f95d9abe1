package com.intellij.ide.w.E;

import java.util.function.Consumer;

/** A prompt to accept licence terms, with what to do with the answer. */
public class EP {
  private final String termId;
  private final Consumer<j> onAnswer;

  public EP(long key, String termId, Consumer<j> onAnswer) {
    this.termId = termId;
    this.onAnswer = onAnswer;
  }
}
