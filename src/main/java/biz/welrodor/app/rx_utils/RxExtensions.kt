@file:JvmName("RxExtensionsKt")

package biz.welrodor.app.rx_utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The same fixed delay before every retry, with no limit on their number.
 */
private const val RETRY_DELAY_SECONDS = 1L

/**
 * Resubscribes a second after each error, so a failed step does not end the chain.
 */
fun <T> Observable<T>.retryWithDelay(): Observable<T> =
    retryWhen { errors -> errors.flatMap { Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS) } }

fun <T> Flowable<T>.retryWithDelay(): Flowable<T> =
    retryWhen { errors -> errors.flatMap { Flowable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS) } }

/**
 * Completable.retryWhen hands errors as a Flowable, hence the Flowable timer here.
 */
fun Completable.retryWithDelay(): Completable =
    retryWhen { errors -> errors.flatMap { Flowable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS) } }
