/*
 * Forwards every Future and listener call to a wrapped ListenableFuture; only cancel and the two
 * get methods can be overridden, as AsyncTransformFuture does.
 */
package app.concurrent;

import app.camera.adapter.ComponentHolder;
import app.future.CallbackFutures;
import app.future.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    /**
     * Null until something assigns it, so subclasses null-check it before handing a failure over.
     */
    public androidx.concurrent.futures.j_2 completer;

    public ForwardingFuture() {
        // Builds its own delegate through CallbackFutures and gives the ComponentHolder a
        // reference to this.
        this.delegate = CallbackFutures.getFuture(new ComponentHolder(12, this));
    }

    public ForwardingFuture(ListenableFuture delegate) {
        // A null delegate fails here with a NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }

    /**
     * An existing ForwardingFuture is returned as it is, so repeated calls never add wrapping
     * layers.
     */
    public static ForwardingFuture from(ListenableFuture future) {
        return future instanceof ForwardingFuture
                ? (ForwardingFuture) future
                : new ForwardingFuture(future);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
