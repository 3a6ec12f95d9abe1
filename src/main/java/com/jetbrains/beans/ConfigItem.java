package com.jetbrains.beans;

/** An item of a configuration section. */
public class ConfigItem {
}
