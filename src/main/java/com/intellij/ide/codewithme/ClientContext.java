package com.intellij.ide.codewithme;

/** A context of the share settings page; none is set unless the page's owner sets one. */
public final class ClientContext {
}
