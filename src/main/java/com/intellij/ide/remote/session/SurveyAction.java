package com.intellij.ide.remote.session;

/** An action that a survey page offers. */
public interface SurveyAction {
}
