// Host stand-in: a promise that is set once; handlers added before or after are told.
package org.jetbrains.concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public class AsyncPromise<T> implements Promise<T> {
  private final CompletableFuture<T> future = new CompletableFuture<>();

  public void setResult(T result) {
    future.complete(result);
  }

  public boolean setError(Throwable error) {
    return future.completeExceptionally(error);
  }

  @Override
  public Promise<T> onSuccess(Consumer<? super T> handler) {
    future.thenAccept(handler);
    return this;
  }

  @Override
  public Promise<T> onError(Consumer<? super Throwable> handler) {
    future.exceptionally(e -> {
      handler.accept(e instanceof java.util.concurrent.CompletionException && e.getCause() != null ? e.getCause() : e);
      return null;
    });
    return this;
  }
}
