/*
 * Abstract reader of licence facts. Every query takes either a long key, or a key split into an
 * int and two shorts. Each answer is a string, a date, a flag, an int, an E.pW value or a Date,
 * and subclasses decide how these are found.
 */
package com.intellij.p.p;

import com.intellij.ide.w.E.pW;
import java.util.Date;

/** A licence read from a key: product code, licensee, dates, model and the checks on it. */
public abstract class w {
  public abstract String r(long key);

  public abstract pW p_4(long key);

  public abstract String w_3(long key);

  public abstract Date p(int high, short middle, short low);

  public abstract boolean p(long key);

  public abstract boolean p(long key, boolean enabled);

  public abstract Date w(int high, short middle, short low);

  public abstract String E_3(long key);

  public abstract boolean E(int high, short middle, short low);

  public abstract boolean k(long key);

  public abstract boolean r_3(long key);

  public abstract boolean S(long key);

  public abstract boolean s(long key);

  public abstract boolean w(long key);

  public abstract int p_6(long key);

  public abstract Date E(long key);
}
