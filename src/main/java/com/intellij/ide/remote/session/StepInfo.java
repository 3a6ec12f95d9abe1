package com.intellij.ide.remote.session;

/** An entry of the invitation step. */
public interface StepInfo {
}
