package com.intellij.ide.license;

/** A ticket that the licence server does not accept. */
public class InvalidTicketException extends RuntimeException implements LicenseState {
}
