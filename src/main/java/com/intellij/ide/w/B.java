/*
 * Declares the operations of a licensing presenter; most take the application description J, and
 * most return display text, while a few return a list, a z, a flag or a pg, or return nothing.
 */
package com.intellij.ide.w;

import java.util.List;

/** Presents licensing outcomes to the user: messages, dialogs and the links they offer. */
public interface B {
  void p(J aid, long key);

  void p(J aid, long key, com.intellij.ide.w.E.wU he);

  List p(J aid, long key, com.intellij.p.p.r infoServiceResult);

  z p(int firstNag, short lastNag, J aid, boolean validation, boolean tomorrow, short totalTrialDuration);

  boolean p(J aid, boolean validation, boolean alternative, long key);

  void p(long code, J aid, boolean validation, boolean alternative);

  String r(J aid, boolean validation, long key);

  String E(J aid, long asset, boolean successDescription);

  String p(J aid, boolean validation, long key);

  String s(J aid, long key, boolean validation);

  String w(long locationString, J aid, boolean postTokenToServer);

  /**
   * The only method with neither a J nor a long; it takes an int and two shorts and returns a
   * text-and-link provider pg.
   */
  com.intellij.ide.w.w.pg p(int id, short high, short low);

  String s(long flash, J aid);

  String p_3(J aid, long key);

  String E(int input, short itemList, short totalList, J aid);

  String p(J aid, String text, int repeatTimes, short cs, short ack);

  String p(String text, long key);
}
