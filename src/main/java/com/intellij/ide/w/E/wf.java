package com.intellij.ide.w.E;

/** The source of the licensing data a gateway reads. */
public interface wf {
}
