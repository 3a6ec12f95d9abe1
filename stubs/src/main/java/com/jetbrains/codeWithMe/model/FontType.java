// Host stand-in: protocol model of the kind of a font whose metrics are reported.
package com.jetbrains.codeWithMe.model;

public enum FontType {
  UI, Editor, Monospaced
}
