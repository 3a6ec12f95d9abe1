package com.jetbrains.beans;

/** What a checked certificate chain yields. */
public final class CertificateInfo {
}
