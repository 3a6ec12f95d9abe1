package com.intellij.ide.w;

/** The licensing configuration of an application description. */
public interface C {
}
