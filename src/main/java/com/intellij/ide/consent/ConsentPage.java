package com.intellij.ide.consent;

/** The page of the consent flow that the welcome page shows. */
public class ConsentPage {
}
