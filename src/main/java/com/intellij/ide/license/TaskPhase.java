package com.intellij.ide.license;

/** The phase that a task has reached. */
public class TaskPhase {
}
