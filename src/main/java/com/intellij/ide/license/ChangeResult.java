package com.intellij.ide.license;

/** What a change of a node component changed. */
public class ChangeResult {
}
