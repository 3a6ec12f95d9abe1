package com.intellij.ide.w.r;

/** The texts and links of a product's licensing presenter. */
public class k implements com.intellij.ide.w.w.pg {
  private final String name;

  public k(String name, long key) {
    this.name = name;
  }
}
