/*
 * Adds RxJava retry policies driven by deleted-account errors, detected as HTTP 410 or an
 * AccountDeleted error code on the error or its direct cause. Both policies zip the error stream
 * with a counter from 1 to 4. Each item the inner Flowable emits resubscribes the upstream, and an
 * error it emits ends the stream with that error.
 */
package utils

import biz.welrodor.common.storage.api.entity.ApiCallException
import biz.welrodor.common.storage.api.entity.HttpCallException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

// True when the error itself or its direct cause reports a deleted account.
fun isDeleteAccountError(e: Throwable): Boolean =
    (e is HttpCallException && e.code == 410) ||
            (e is ApiCallException && e.errorCode == "AccountDeleted") ||
            (e.cause != null && ((e.cause is HttpCallException && (e.cause as HttpCallException).code == 410) ||
                    (e.cause is ApiCallException && (e.cause as ApiCallException).errorCode == "AccountDeleted")))

/**
 * Retries only deleted-account errors, waiting three seconds before each retry, while any other
 * error fails at once: for example 410, 410, 500 gives two delayed retries and then the 500.
 */
fun <T> Single<T>.retryAfterAuthError(): Single<T> {
    val scheduler: Scheduler = Schedulers.computation()
    // Three errors are handled at most; a fourth reaches the subscriber.
    return this
        .retryWhen { errors: Flowable<Throwable> ->
            errors
                .zipWith(Flowable.range(1, 4), BiFunction { e: Throwable, i: Int -> e to i })
                .flatMap { (e, i) ->
                    if (i <= 3 && isDeleteAccountError(e)) {
                        Flowable.timer(3L, TimeUnit.SECONDS, scheduler)
                    } else {
                        Flowable.error(e)
                    }
                }
        }
}

fun Completable.retryAndRecreateAccount(
    recreateAccount: () -> Unit
): Completable {
    val scheduler: Scheduler = Schedulers.computation()
    return this
        .retryWhen { errors: Flowable<Throwable> ->
            errors
                .zipWith(Flowable.range(1, 4), BiFunction { e: Throwable, i: Int -> e to i })
                .flatMap { (e, i) ->
                    when {
                        // The fourth error always fails the Completable, even a deleted-account
                        // one; before that, errors other than deleted-account ones are retried
                        // after one second.
                        i > 3 -> Flowable.error<Any>(e)
                        // Runs recreateAccount and resubscribes once it returns; if it throws,
                        // that error ends the Completable.
                        isDeleteAccountError(e) -> Flowable.fromCallable(recreateAccount)
                        else -> Flowable.timer(1L, TimeUnit.SECONDS, scheduler)
                    }
                }
        }
}
