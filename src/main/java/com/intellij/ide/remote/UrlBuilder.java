package com.intellij.ide.remote;

/** Builds the address of a page of the assets. */
public interface UrlBuilder {
}
