/*
 * Turns a licensing result r or an application description J into display text; every method
 * returns a String.
 */
package com.intellij.ide.w.w;

import com.intellij.ide.w.J;
import com.intellij.p.p.r;

/** Describes a licensing result and an application for display. */
public interface pd {
  String p(int keyHigh, J context, short keyMid, short keyLow);

  String w(long key, J context);

  String s(r item, long key);

  String r(long key, r item);

  /**
   * Takes the same int and two shorts plus the item as E.
   */
  String p(int keyHigh, short keyMid, short keyLow, r item);

  String E(int keyHigh, short keyMid, short keyLow, r item);

  String w(long key, r item);

  String p(r item, J context, long key);
}
