package com.intellij.ide.remote.session;

/** The state of a survey. */
public interface SurveyState {
}
