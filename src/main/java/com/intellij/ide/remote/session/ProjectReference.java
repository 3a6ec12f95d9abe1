package com.intellij.ide.remote.session;

/** The engine that a browser proxy shows pages with. */
public interface ProjectReference {
}
