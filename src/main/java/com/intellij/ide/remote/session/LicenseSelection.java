package com.intellij.ide.remote.session;

/** A state of the invitation step. */
public interface LicenseSelection extends StepInfo {
}
