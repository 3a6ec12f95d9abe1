package com.intellij.ide.w;

import kotlinx.coroutines.Deferred;

/** The licensing service of a product: what a service such as {@code i} answers. */
public abstract class o {
  private static o[] services;

  public static o[] p() {
    return services;
  }

  public abstract Iterable p_8(long key);

  public abstract boolean w_3(long key);

  public abstract void p(String first, String second, long key, j listener);

  public abstract void p(int high, short middle, short low, P target);

  public abstract B p_3(int high, short middle, short low);

  public abstract R p_4(long key);

  public abstract String p_6(long key);

  public abstract C p_7(long key);

  public abstract Deferred p_12(long key);
}
