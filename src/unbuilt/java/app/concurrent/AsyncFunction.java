/*
 * Maps an input value to a ListenableFuture that later yields the transformed result.
 */
package app.concurrent;

import app.future.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
