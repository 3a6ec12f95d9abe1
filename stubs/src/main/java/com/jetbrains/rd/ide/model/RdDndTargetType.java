// Host stand-in: protocol model of how a node takes drops: into itself, or also before and after it.
package com.jetbrains.rd.ide.model;

public enum RdDndTargetType { Default, Ordered }
