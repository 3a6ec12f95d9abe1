package com.jetbrains.beans;

/** An object taken from an {@link ObjectPool}. */
public final class PoolEntry {
}
