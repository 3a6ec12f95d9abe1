package com.intellij.ide.w.w;

/** The licensing context a licence dialog and its presenters work in. */
public class t {
}
