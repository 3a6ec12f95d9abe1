package com.intellij.ide.consent;

import com.intellij.ide.w.E.wf;
import com.intellij.ide.w.E.wn;

/** The licensing gateway over a data source, of one kind. */
public class I implements com.intellij.ide.w.p.g {
  private final wf source;
  private final wn kind;

  public I(wf source, wn kind) {
    this.source = source;
    this.kind = kind;
  }
}
