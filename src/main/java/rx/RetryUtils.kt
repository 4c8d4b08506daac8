/*
 * Both overloads hand the stream of failures to delayedRetries, whose timers trigger each
 * resubscription.
 */
package rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Resubscribes to a failed source up to maxRetries times, waiting delaySeconds before each try.
 */
object RetryUtils {

    fun retryWithDelay(source: Completable, maxRetries: Long, delaySeconds: Long, scheduler: Scheduler): Completable =
        source.retryWhen { it.delayedRetries(maxRetries, delaySeconds, scheduler) }

    fun <T> retryWithDelay(source: Single<T>, maxRetries: Long, delaySeconds: Long, scheduler: Scheduler): Single<T> =
        source.retryWhen { it.delayedRetries(maxRetries, delaySeconds, scheduler) }

    /**
     * Pairs the n-th failure with attempt n. Attempts up to maxRetries wait and then resubscribe,
     * and the next one rethrows. With maxRetries 2 the third failure ends the stream; with 0 the
     * first one does.
     */
    private fun Flowable<Throwable>.delayedRetries(maxRetries: Long, delaySeconds: Long, scheduler: Scheduler) =
        zipWith(Flowable.rangeLong(1, maxRetries + 1)) { error: Throwable, attempt: Long -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt > maxRetries) Flowable.error(error)
                else Flowable.timer(delaySeconds, TimeUnit.SECONDS, scheduler)
            }
}
