package com.intellij.ide.codewithme.session.model;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** An action of the welcome page: its kind, its title and what it runs. */
public final class SessionItem {
  private final String type;
  private final String title;
  private final Supplier<CompletionStage<?>> action;

  public SessionItem(String type, String title, Supplier<CompletionStage<?>> action) {
    this.type = type;
    this.title = title;
    this.action = action;
  }

  public String getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public CompletionStage<?> execute() {
    return action.get();
  }
}
