package com.intellij.ide.consent;

/** A handler that the consent session tells its current choice. */
public interface EventHandler {
  void choiceChanged(ConsentChoice choice);
}
