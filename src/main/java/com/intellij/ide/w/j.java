package com.intellij.ide.w;

/** Listens to licensing changes. */
public interface j {
}
