package com.jetbrains.beans;

/** Chooses the bean properties that are written. */
public interface PropertyFilter {
  boolean accept(PropertyInfo property);
}
