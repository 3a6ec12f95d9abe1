package com.intellij.ide.w.w;

/** The channel through which licensing requests are sent. */
public interface V {
}
