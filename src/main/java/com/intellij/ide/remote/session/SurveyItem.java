package com.intellij.ide.remote.session;

/** The survey of a survey page. */
public interface SurveyItem extends SurveyEntry {
}
