package com.intellij.ide.remote.session;

/** An event of a survey. */
public interface SurveyEvent {
}
