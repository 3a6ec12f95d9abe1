/*
 * Provides fallback page texts for one item. Each title-like text (title, description, label,
 * caption, summary) is the item's name, and format and message return the given text unchanged.
 * The remaining queries answer null, false or an empty list, and failures are only logged.
 */
package com.intellij.ide.connection;

import com.intellij.ide.license.AssetContext;
import com.intellij.ide.license.AssetException;
import com.intellij.ide.license.Outcome;
import com.intellij.ide.license.PageFactory;
import com.intellij.ide.remote.file.ItemKey;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.async.AsyncResult;
import java.util.List;

/** The default texts of the pages of an item: its name; it offers no outcome and nothing is available. */
public class DialogPresenter implements PageFactory {
  private static final Logger LOG = Logger.getInstance(DialogPresenter.class);
  private final ItemKey item;

  public DialogPresenter(long key, ItemKey item) {
    this.item = item;
  }

  @Override
  public Outcome createOutcome(int keyHigh, short keyMid, AssetContext context, boolean flag, boolean extraFlag, short keyLow) {
    // Null means no outcome is offered, for any context or flags.
    return null;
  }

  @Override
  public boolean isAvailable(AssetContext context, boolean flag, boolean extraFlag, long key) {
    // Never available, whatever the context or flags.
    return false;
  }

  @Override
  public ItemNameProvider itemNameProvider(int keyHigh, short keyMid, short keyLow) {
    return null;
  }

  @Override
  public List collect(AssetContext context, long key, AsyncResult request) {
    // An immutable empty list, so callers can iterate over it but not add to it.
    return List.of();
  }

  @Override
  public String title(AssetContext context, boolean flag, long key) {
    return item.getName();
  }

  @Override
  public String description(AssetContext context, long key, boolean flag) {
    return item.getName();
  }

  @Override
  public String details(AssetContext context, boolean flag, long key) {
    // details, hint and tooltip all give null, so a caller gets no text for these three.
    return null;
  }

  @Override
  public String hint(AssetContext context, long key, boolean flag) {
    return null;
  }

  @Override
  public String tooltip(long key, AssetContext context, boolean flag) {
    return null;
  }

  /**
   * update and reset have no effect.
   */
  @Override
  public void update(long key, AssetContext context, boolean flag, boolean extraFlag) {
  }

  @Override
  public void reset(AssetContext context, long key) {
  }

  @Override
  public void reportFailure(AssetContext context, long key, AssetException error) {
    // Logged as a warning: an item named "Foo" with the message "timeout" gives "Foo: timeout";
    // nothing is rethrown.
    LOG.warn(item.getName() + ": " + error.getMessage());
  }

  @Override
  public String label(AssetContext context, long key) {
    return item.getName();
  }

  @Override
  public String caption(long key, AssetContext context) {
    return item.getName();
  }

  @Override
  public String summary(int keyHigh, short keyMid, short keyLow, AssetContext context) {
    return item.getName();
  }

  @Override
  public String format(AssetContext context, String text, int keyHigh, short keyMid, short keyLow) {
    // Returns the text as given, ignoring the context and the key parts.
    return text;
  }

  @Override
  public String message(String text, long key) {
    return text;
  }
}
