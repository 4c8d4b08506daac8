package biz.welrodor.app.rx

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Emits the source's first item as a Single: for a behavior subject or relay, the last item it
 * emitted.
 */
fun <T> Observable<T>.lastEmittedItem(): Single<T> =
        take(1L).singleOrError()
