package com.jetbrains.codeWithMe.protocol.codec;

/** A factory of the key values of a class, under the tag of their type. */
public final class ReflectiveFactory extends FieldFactory {
  private final Class<?> type;
  private final int tag;

  public ReflectiveFactory(Class<?> type, int tag, long key) {
    this.type = type;
    this.tag = tag;
  }
}
