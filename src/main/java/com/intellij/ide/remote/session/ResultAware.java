package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** A survey action whose work hands back the stage of its result. */
public final class ResultAware implements SurveyAction {
  private final Supplier<CompletionStage<Void>> work;
  private final String title;
  private final String description;

  public ResultAware(Supplier<CompletionStage<Void>> work, String title, String description) {
    this.work = work;
    this.title = title;
    this.description = description;
  }
}
