/*
 * JsonHandler that captures the value of the one property named memberName. It answers false only
 * for that property and accepts every other event without effect.
 */
package com.intellij.ide.license;

/** A JSON handler that keeps the value of one member of a class. */
public class LookupKey implements JsonHandler {
  private final String memberName;
  private final ClassContext classContext;
  private String value;

  public LookupKey(long key, String memberName, ClassContext classContext) {
    this.memberName = memberName;
    this.classContext = classContext;
  }

  /**
   * Null until a property named memberName has been applied; if the reader applies more than one,
   * the last one wins.
   */
  public String getValue() {
    return value;
  }

  @Override
  public boolean applyProperty(String key, String value, long c) {
    // Any other key returns true and leaves value untouched; a null memberName throws here.
    if (!memberName.equals(key)) return true;
    this.value = value;
    return false;
  }

  @Override
  public boolean acquire(String name, long c) {
    // Acquire, release and dispose are all accepted; hasReferences reports none.
    return true;
  }

  @Override
  public boolean release(int i, short keyMiddle, short keyLow, String name) {
    return true;
  }

  @Override
  public boolean hasReferences(long c, String name) {
    return false;
  }

  @Override
  public boolean dispose(String name, long c) {
    return true;
  }
}
