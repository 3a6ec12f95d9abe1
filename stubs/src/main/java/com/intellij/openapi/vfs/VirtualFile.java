// Host stand-in: a file of the IDE's virtual file system.
package com.intellij.openapi.vfs;

public abstract class VirtualFile {
}
