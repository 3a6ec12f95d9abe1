package com.intellij.ide.remote.session;

/** The model of a share-settings step: the items it shares. */
public interface StepModel extends Content {
  void applyFilters(int keyHigh, short keyMid, StepItem item, short keyLow, boolean include);

  void refresh(long key);
}
