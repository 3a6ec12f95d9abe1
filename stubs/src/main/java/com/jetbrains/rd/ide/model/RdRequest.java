// Host stand-in: protocol model of a request that the frontend sends to the backend.
package com.jetbrains.rd.ide.model;

public abstract class RdRequest {
}
