package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** What the buttons of a survey page run. */
public interface SurveyCallbacks extends Content {
  CompletionStage<Void> startSurvey();

  CompletionStage<Void> promptForFeedback();

  CompletionStage<Void> handleSurveyAnswer();

  void openSurveyUrl(long key);
}
