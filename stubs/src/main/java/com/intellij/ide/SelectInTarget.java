// Host stand-in: a place that the "select in" action can show a file in.
package com.intellij.ide;

public interface SelectInTarget {
}
