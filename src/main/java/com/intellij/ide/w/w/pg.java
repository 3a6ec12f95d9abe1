package com.intellij.ide.w.w;

/** Provides the texts and links a licensing presenter shows. */
public interface pg {
}
