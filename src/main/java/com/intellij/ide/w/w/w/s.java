package com.intellij.ide.w.w.w;

import com.intellij.ide.remote.session.V;

/** The model of the sharing step of the licence dialog. */
public interface s extends V {
}
