package com.intellij.ide.w.w.w;

import com.intellij.ide.remote.session.V;

/** A kind of licence page model. */
public interface y extends V {
}
