// Host stand-in: protocol model asking the backend to refresh its files.
package com.jetbrains.rd.ide.model;

public class RdRefreshRequest extends RdRequest {
}
