package com.intellij.ide.w.E;

import java.util.Date;

/** A query of a result model by product code and start date. */
public class t {
  private final String productCode;
  private final Date startDate;

  public t(long key, String productCode, Date startDate) {
    this.productCode = productCode;
    this.startDate = startDate;
  }
}
