package com.intellij.ide.remote.session;

/** An entry of a survey page. */
public interface SurveyEntry {
}
