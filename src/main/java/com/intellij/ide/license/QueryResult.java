package com.intellij.ide.license;

/** The result of a query that a consent property makes. */
public class QueryResult {
}
