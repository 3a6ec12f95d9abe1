// Host stand-in: UI data keys of the selection.
package com.intellij.openapi.actionSystem;

public class PlatformCoreDataKeys extends CommonDataKeys {
  public static final DataKey<Object> SELECTED_ITEM = DataKey.create("selectedItem");
  public static final DataKey<Object[]> SELECTED_ITEMS = DataKey.create("selectedItems");
}
