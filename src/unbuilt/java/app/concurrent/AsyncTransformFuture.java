/*
 * Chains futures: run() waits for the input future, feeds its value to the AsyncFunction, and
 * links the future it returns back to this one, while the outcome itself lives in the inherited
 * delegate. A successful cancel() puts its mayInterruptIfRunning flag into the one-slot queue and
 * cancels whichever inner futures exist. If run() notices cancellation after creating the result
 * future, it takes that flag to cancel the result the same way. run() must be executed for a
 * blocking get() to finish, since get() waits on the latch that run() opens on every exit.
 */
package app.concurrent;

import app.executors.ExecutorProvider;
import app.future.ListenableFuture;
import app.future.ListenerRunnable;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AsyncTransformFuture extends ForwardingFuture implements Runnable {
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue(1);
    /**
     * get() waits here so that it reads resultFuture only after run() has set it or given up.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public AsyncFunction function;
    public ListenableFuture inputFuture;
    /**
     * Written by run() and read by cancel() and get() on other threads.
     */
    public volatile ListenableFuture resultFuture;

    public AsyncTransformFuture(AsyncFunction function, ListenableFuture inputFuture) {
        this.function = function;
        inputFuture.getClass();
        this.inputFuture = inputFuture;
    }

    /**
     * Interrupts during take() are remembered and re-raised in finally, so the caller still sees
     * its interrupt after it gets the element.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Per the Future contract, only the call that actually cancels goes on; later calls return
        // false and signal nothing.
        if (super.cancel(mayInterruptIfRunning)) {
            boolean interrupted = false;
            Boolean value = mayInterruptIfRunning;

            try {
                while (true) {
                    try {
                        // Retried until it succeeds, so a run() waiting in takeUninterruptibly
                        // always receives the flag.
                        this.queue.put(value);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }

            ListenableFuture future = this.inputFuture;
            if (future != null) {
                future.cancel(mayInterruptIfRunning);
            }

            future = this.resultFuture;
            if (future != null) {
                future.cancel(mayInterruptIfRunning);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        if (!super.isDone()) {
            ListenableFuture future = this.inputFuture;
            if (future != null) {
                future.get();
            }

            // Without this wait, resultFuture could still be null because run() has not assigned
            // it yet.
            this.latch.await();
            future = this.resultFuture;
            if (future != null) {
                future.get();
            }
        }

        return super.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (!super.isDone()) {
            if (unit != TimeUnit.NANOSECONDS) {
                // Example: 2 SECONDS becomes 2,000,000,000 ns, a single budget from which elapsed
                // nanoTime spans are subtracted.
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }

            ListenableFuture future = this.inputFuture;
            if (future != null) {
                long start = System.nanoTime();
                future.get(timeout, unit);
                // If the input took 500,000,000 ns, then 1,500,000,000 ns remain for the latch;
                // Math.max stops a negative span from enlarging the budget.
                timeout -= Math.max(0L, System.nanoTime() - start);
            }

            long start = System.nanoTime();
            if (!this.latch.await(timeout, unit)) {
                throw new TimeoutException();
            }

            timeout -= Math.max(0L, System.nanoTime() - start);
            future = this.resultFuture;
            if (future != null) {
                future.get(timeout, unit);
            }
        }

        // When the future is already done, the caller's timeout and unit pass through unconverted.
        return super.get(timeout, unit);
    }

    @Override
    public final void run() {
        ListenableFuture future;
        try {
            Object input;
            try {
                // keeps the checked catch below reachable
                if (false) {
                    throw (ExecutionException) null;
                }
                // A cancelled input cancels this future without interrupt, and a failed input's
                // cause goes to the completer when one is set.
                input = FutureUtils.getUninterruptibly(this.inputFuture);
            } catch (CancellationException e) {
                this.cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                androidx.concurrent.futures.j_2 completer = this.completer;
                if (completer != null) {
                    completer.b(cause);
                }

                return;
            }

            // resultFuture is assigned before the cancel check, so under a concurrent cancel()
            // either cancel() finds and cancels it or the branch below does.
            future = this.function.apply(input);
            this.resultFuture = future;
            if (!super.isCancelled()) {
                future.addListener(new ListenerRunnable(8, this, future, false), ExecutorProvider.directExecutor());
            } else {
                // The flag taken is the one that the cancelling caller passed.
                future.cancel((Boolean) takeUninterruptibly(this.queue));
                this.resultFuture = null;
            }
        } catch (UndeclaredThrowableException e) {
            Throwable cause = e.getCause();
            androidx.concurrent.futures.j_2 completer = this.completer;
            if (completer != null) {
                completer.b(cause);
            }

            return;
        } catch (Exception e) {
            androidx.concurrent.futures.j_2 completer = this.completer;
            if (completer != null) {
                completer.b(e);
            }

            return;
        } catch (Error e) {
            androidx.concurrent.futures.j_2 completer = this.completer;
            if (completer != null) {
                completer.b(e);
            }

            return;
        } finally {
            // Runs on every exit, including the early returns, so threads blocked in get() are
            // released.
            this.function = null;
            this.inputFuture = null;
            this.latch.countDown();
        }
    }
}
