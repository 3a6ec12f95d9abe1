// Host stand-in: protocol model of the kind of a drop.
package com.jetbrains.rd.ide.model;

public enum RdDndActionType { Copy, Move }
