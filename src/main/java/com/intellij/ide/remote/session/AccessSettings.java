package com.intellij.ide.remote.session;

/** The access settings that a survey page asks about. */
public interface AccessSettings extends SurveyEntry {
}
