// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/** Drops the items that come while [progress] last said true. */
fun <T> Observable<T>.skipWhileInProgress(progress: Observable<Boolean>): Observable<T> =
    withLatestFrom(progress.startWith(false), BiFunction { item: T, inProgress: Boolean -> item to inProgress })
        .filter { !it.second }
        .map { it.first }

/** Tells [progress] true on subscribe and false when the work ends, fails or is disposed. */
fun <T> Observable<T>.bindProgress(progress: Consumer<in Boolean>): Observable<T> =
    doOnSubscribe { progress.accept(true) }.doFinally { progress.accept(false) }

fun <T> Single<T>.bindProgress(progress: Consumer<in Boolean>): Single<T> =
    doOnSubscribe { progress.accept(true) }.doFinally { progress.accept(false) }

fun Completable.bindProgress(progress: Consumer<in Boolean>): Completable =
    doOnSubscribe { progress.accept(true) }.doFinally { progress.accept(false) }
