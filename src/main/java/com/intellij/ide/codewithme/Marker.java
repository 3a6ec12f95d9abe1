package com.intellij.ide.codewithme;

/** A marker of the licence pages; none is set unless the pages' owner sets one. */
public final class Marker {
}
