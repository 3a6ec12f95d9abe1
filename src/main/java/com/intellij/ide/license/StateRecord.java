package com.intellij.ide.license;

/** The state of a tree node: its asset, its component and whether it is checked. */
public class StateRecord {
  private final AssetContext record;
  private final Component2 component;
  private final boolean present;
  private final boolean checked;

  public StateRecord(AssetContext record, Component2 component, long key, boolean present, boolean checked) {
    this.record = record;
    this.component = component;
    this.present = present;
    this.checked = checked;
  }
}
