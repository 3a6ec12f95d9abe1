package com.intellij.ide.w.E;

/** The licensing context the service publishes when it starts. */
public class C {
}
