/*
 * Supplier that builds a new DOM DocumentBuilder from the JDK's default factory on every call, so
 * no two callers receive the same builder instance.
 */
package com.jetbrains.beans;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import java.util.function.Supplier;

/** Makes the XML document builders of the mapper's pool. */
public final class DocumentBuilderSupplier implements Supplier<DocumentBuilder> {
  @Override
  public DocumentBuilder get() {
    try {
      return DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      // Supplier.get cannot declare checked exceptions, so a factory configuration failure is
      // rethrown wrapped as unchecked.
      throw new IllegalStateException(e);
    }
  }
}
