// Host stand-in: protocol model that names an open project.
package com.jetbrains.rd.ide.model;

public record ProjectId(String value) {
}
