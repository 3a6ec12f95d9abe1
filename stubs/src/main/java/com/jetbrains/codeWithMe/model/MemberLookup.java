// Host stand-in: the reflective helper under another name; see ReflectionHelper.
package com.jetbrains.codeWithMe.model;

public final class MemberLookup extends ReflectionHelper {
}
