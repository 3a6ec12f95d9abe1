package com.intellij.ide.remote.session;

/** A dialog that a survey page opens. */
public interface SurveyDialog extends SurveyEntry {
}
