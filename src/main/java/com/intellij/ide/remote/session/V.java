package com.intellij.ide.remote.session;

import com.intellij.ide.connection.p3;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** A model of a licence or session page: its host and the values kept under its keys, with their listeners. */
public interface V {
  p3 p(long key);

  void p(long key, D field, Object value);

  Object p(long key, D field);

  pk p(int keyHigh, D target, D source, Function mapper, short keyMid, short keyLow);

  pk p(int keyHigh, short keyMid, D target, short keyLow, D first, D second, BiFunction combiner);

  pk p(D field, Consumer listener, long key);

  pk p(D first, int keyHigh, short keyMid, D second, short keyLow, Consumer listener);
}
