package com.intellij.ide.license;

/** A licensed asset that the licence server hands out for a ticket. */
public class Asset {
}
