/*
 * Implements the presenter interface B by delegation: each method forwards its arguments unchanged
 * to the pB presenter and returns its result, so the behaviour seen through B is that of pB.
 */
package com.intellij.ide.w.E;

import com.intellij.ide.w.J;
import com.intellij.ide.w.w.pB;
import com.intellij.ide.w.w.pg;
import java.util.List;

/** The presenter a licensing service hands out: its own presenter, bound to the service. */
public class g implements com.intellij.ide.w.B {
  private final i service;
  /**
   * Receives every call; it must be non-null, since each method dereferences it and would
   * otherwise throw NullPointerException.
   */
  private final pB presenter;

  public g(i service, pB presenter) {
    this.service = service;
    this.presenter = presenter;
  }

  @Override public void p(J aid, long key) { presenter.p(aid, key); }
  /**
   * wU resolves to this package's wU, the licensing failure type, which is the same type B names
   * by its full name.
   */
  @Override public void p(J aid, long key, wU he) { presenter.p(aid, key, he); }
  @Override public List p(J aid, long key, com.intellij.p.p.r result) { return presenter.p(aid, key, result); }
  @Override public com.intellij.ide.w.z p(int firstNag, short lastNag, J aid, boolean validation, boolean tomorrow, short total) { return presenter.p(firstNag, lastNag, aid, validation, tomorrow, total); }
  /**
   * Argument order matters here: B has overloads of p and E that differ only in parameter order,
   * such as this one against p(J, boolean, long), so each forward keeps the exact order to reach
   * the matching pB overload.
   */
  @Override public boolean p(J aid, boolean validation, boolean alternative, long key) { return presenter.p(aid, validation, alternative, key); }
  @Override public void p(long code, J aid, boolean validation, boolean alternative) { presenter.p(code, aid, validation, alternative); }
  @Override public String r(J aid, boolean validation, long key) { return presenter.r(aid, validation, key); }
  @Override public String E(J aid, long asset, boolean successDescription) { return presenter.E(aid, asset, successDescription); }
  @Override public String p(J aid, boolean validation, long key) { return presenter.p(aid, validation, key); }
  @Override public String s(J aid, long key, boolean validation) { return presenter.s(aid, key, validation); }
  /**
   * location and post stand for B's locationString and postTokenToServer; renamed parameters don't
   * change the override.
   */
  @Override public String w(long location, J aid, boolean post) { return presenter.w(location, aid, post); }
  @Override public pg p(int id, short high, short low) { return presenter.p(id, high, low); }
  @Override public String s(long flash, J aid) { return presenter.s(flash, aid); }
  @Override public String p_3(J aid, long key) { return presenter.p_3(aid, key); }
  @Override public String E(int input, short itemList, short totalList, J aid) { return presenter.E(input, itemList, totalList, aid); }
  @Override public String p(J aid, String text, int repeatTimes, short cs, short ack) { return presenter.p(aid, text, repeatTimes, cs, ack); }
  @Override public String p(String text, long key) { return presenter.p(text, key); }
}
