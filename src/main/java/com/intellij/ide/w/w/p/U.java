package com.intellij.ide.w.w.p;

/** The control of a section of a licence dialog step. */
class U {
}
