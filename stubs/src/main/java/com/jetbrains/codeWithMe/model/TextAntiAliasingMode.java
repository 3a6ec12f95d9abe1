// Host stand-in: protocol model of a text anti-aliasing rendering hint.
package com.jetbrains.codeWithMe.model;

public enum TextAntiAliasingMode {
  Default, Off, Greyscale, Gasp, LcdHrgb, LcdHbgr, LcdVrgb, LcdVbgr
}
