package com.intellij.ide.license;

/** The component that a tree node shows. */
public class Component2 {
}
