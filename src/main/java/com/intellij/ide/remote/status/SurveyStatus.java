package com.intellij.ide.remote.status;

/** The status of a survey. */
public interface SurveyStatus {
}
