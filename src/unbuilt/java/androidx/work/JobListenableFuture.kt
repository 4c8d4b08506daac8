/*
 * Wraps a job as a future. The constructor creates the backing future and then registers a
 * JobListenableFuture$1, built around this object, through the job's A. Every future method here
 * forwards to that backing future except isCancelled, which inspects the backing future's b field
 * directly.
 */
package androidx.work

import Z2.a_2
import androidx.work.impl.utils.futures.b_2
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.g0_2
import p7.d_2

class JobListenableFuture(job: g0_2) : d_2<Any?> {
    val future: b_2<Any?>

    init {
        // The future must exist before the job callback is registered, since that callback
        // receives this object.
        this.future = b_2()
        job.A(`JobListenableFuture$1`(this))
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        future.addListener(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return future.b is a_2
    }

    override fun isDone(): Boolean {
        return future.isDone();
    }

    override fun get(): Any? {
        return future.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        return future.get(timeout, unit)
    }
}
