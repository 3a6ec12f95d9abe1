// Host stand-in: protocol model of where a drop goes relative to its target node.
package com.jetbrains.rd.ide.model;

public enum RdDndOrderType { None, Before, After }
