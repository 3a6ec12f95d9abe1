/*
 * Source of the page texts and outcomes that the licence flow shows for an asset. Each call names
 * an AssetContext with a key, given either as one long or as an int and two shorts.
 * Implementations are also told of updates, resets and AssetException failures for that asset.
 */
package com.intellij.ide.license;

import com.intellij.ide.connection.ItemNameProvider;
import com.intellij.platform.async.AsyncResult;
import java.util.List;

/** The texts and outcomes of the pages that the licence flow shows for an asset. */
public interface PageFactory {
  /**
   * The low part of the key comes last, after the two flags, not next to the other key parts.
   */
  Outcome createOutcome(int keyHigh, short keyMid, AssetContext context, boolean flag, boolean extraFlag, short keyLow);

  boolean isAvailable(AssetContext context, boolean flag, boolean extraFlag, long key);

  ItemNameProvider itemNameProvider(int keyHigh, short keyMid, short keyLow);

  /**
   * Gets the pending AsyncResult alongside the asset, so the list it returns can draw on that
   * request.
   */
  List collect(AssetContext context, long key, AsyncResult request);

  String title(AssetContext context, boolean flag, long key);

  String description(AssetContext context, long key, boolean flag);

  String details(AssetContext context, boolean flag, long key);

  String hint(AssetContext context, long key, boolean flag);

  String tooltip(long key, AssetContext context, boolean flag);

  void update(long key, AssetContext context, boolean flag, boolean extraFlag);

  void reset(AssetContext context, long key);

  void reportFailure(AssetContext context, long key, AssetException error);

  String label(AssetContext context, long key);

  String caption(long key, AssetContext context);

  String summary(int keyHigh, short keyMid, short keyLow, AssetContext context);

  /**
   * Takes the text to format before the key parts, the reverse of message below.
   */
  String format(AssetContext context, String text, int keyHigh, short keyMid, short keyLow);

  String message(String text, long key);
}
