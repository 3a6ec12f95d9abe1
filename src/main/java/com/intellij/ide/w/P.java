package com.intellij.ide.w;

/** A target the licensing service reports to. */
public interface P {
}
