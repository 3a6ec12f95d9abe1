package com.intellij.ide.remote.session;

/** A task that a survey page runs. */
public interface SurveyTask extends SurveyEntry {
}
