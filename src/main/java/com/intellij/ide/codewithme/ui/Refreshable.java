package com.intellij.ide.codewithme.ui;

/** A view that rebuilds itself from its model. */
interface Refreshable {
  void refresh(long key);
}
