/*
 * Background task of the licence flow. startAsync splits its key argument into three parts, then
 * runs onStart, initialize and closeSession in that order on the application pool. It returns a
 * Deferred that completes with the holder's title once initialize calls back, or with whatever was
 * thrown. Subclasses supply the view, rows and page descriptor; onStart, closeSession and reset
 * are empty hooks to override.
 */
package com.intellij.ide.license;

import com.intellij.ide.connection.Browser;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.connection.RowState;
import com.intellij.util.concurrency.AppExecutorUtil;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** A background task of the licence flow: set up, run on the pool and closed; its result is its title. */
public abstract class BaseTask {
  protected final TaskHolder holder;
  protected final long key;

  protected BaseTask(TaskHolder holder, long key) {
    this.holder = holder;
    this.key = key;
  }

  protected abstract boolean isReady(long seed);

  public abstract PageFactory getDescriptor(int keyHigh, short keyMid, short keyLow);

  protected abstract ConnectionContext createView(long seed);

  protected abstract BrowserTarget createRow(AssetContext provider, Browser view, int pageIndex, RowState parentEntry, short type, short index, Callback callback, String mime);

  public abstract void initialize(int pageIndex, short type, short index, Callback callback);

  protected void onStart(int keyHigh, short keyMid, short keyLow) {
  }

  protected void closeSession(int keyHigh, short keyMid, short keyLow) {
  }

  protected void reset(int pageIndex, short type, short index) {
  }

  public Deferred startAsync(long key) {
    // Splits the key into its high 32 bits, bits 16 to 31 and the low 16 bits: 0x0000000500030002
    // gives 5, 3 and 2, and a part of 0xFFFF becomes -1 as a short.
    int high = (int) (key >>> 32);
    short mid = (short) (key << 32 >>> 48);
    short low = (short) (key << 48 >>> 48);
    CompletableDeferred<String> result = CompletableDeferredKt.CompletableDeferred(null);
    AppExecutorUtil.getAppExecutorService().execute(() -> {
      try {
        onStart(high, mid, low);
        // The result completes only when initialize invokes this callback; if initialize returns
        // without calling it and throws nothing, the Deferred stays pending.
        initialize(high, mid, low, () -> result.complete(holder.title));
      }
      catch (Throwable t) {
        // If the callback already completed the result, a later throw leaves it as it was, since a
        // completed Deferred ignores further completion.
        result.completeExceptionally(t);
      }
      finally {
        // Runs after success and failure alike, including when onStart throws.
        closeSession(high, mid, low);
      }
    });
    return result;
  }
}
