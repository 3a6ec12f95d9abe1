package com.intellij.ide.w.E;

/** A query of a result model's expiry by product code. */
public class wb {
  private final String productCode;

  public wb(int id, String productCode, short high, short low) {
    this.productCode = productCode;
  }
}
