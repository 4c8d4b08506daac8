// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// View-side bindings: each lasts until the presentation model is unbound, and states and commands
// reach the view on the main thread.

infix fun <T : Any> State<T>.bindTo(consumer: Consumer<in T>) = ownerOf(this).untilUnbind(observable.toView(consumer))

infix fun <T : Any> State<T>.bindTo(consumer: (T) -> Unit) = bindTo(Consumer<T> { consumer(it) })

infix fun <T : Any> Command<T>.bindTo(consumer: (T) -> Unit) =
    ownerOf(this).untilUnbind(viewObservable.toView(Consumer { consumer(it) }))

infix fun <T : Any> Observable<T>.bindTo(action: Action<in T>) = ownerOf(action).untilUnbind(subscribe(action))

infix fun <T : Any> Observable<T>.passTo(action: Action<in T>) = bindTo(action)

infix fun <T : Any> T.passTo(action: Action<T>) = action.accept(this)

private fun <T> Observable<T>.toView(consumer: Consumer<in T>): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe(consumer)

internal fun ownerOf(part: PresentationModel.Part<*>): PresentationModel =
    checkNotNull(part.owner) { "Bind only the parts of a created presentation model" }
