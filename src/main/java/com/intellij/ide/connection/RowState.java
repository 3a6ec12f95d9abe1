package com.intellij.ide.connection;

/** The state of a row of a task's view. */
public class RowState {
}
