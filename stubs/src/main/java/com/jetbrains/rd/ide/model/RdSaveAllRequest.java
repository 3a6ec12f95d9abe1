// Host stand-in: protocol model asking the backend to save all documents.
package com.jetbrains.rd.ide.model;

public class RdSaveAllRequest extends RdRequest {
}
