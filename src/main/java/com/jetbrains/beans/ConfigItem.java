/*
 * Plain holder of one configuration item's name, label, type and default value, each stored by the
 * constructor exactly as given.
 */
package com.jetbrains.beans;

/** An item of a configuration section. */
public class ConfigItem {
  private String name;
  private String label;
  private String type;
  private String defaultValue;

  public ConfigItem(String name, String label, String type, String defaultValue) {
    this.name = name;
    this.label = label;
    this.type = type;
    this.defaultValue = defaultValue;
  }
}
