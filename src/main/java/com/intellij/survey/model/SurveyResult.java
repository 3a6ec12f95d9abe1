package com.intellij.survey.model;

/** The result of a survey. */
public interface SurveyResult {
}
