// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm

import io.reactivex.Observable

typealias State<T> = PresentationModel.State<T>
typealias Action<T> = PresentationModel.Action<T>
typealias Command<T> = PresentationModel.Command<T>

/** A state of this presentation model; with a [source], it follows that source from onCreate to onDestroy. */
fun <T : Any> PresentationModel.state(initialValue: T? = null, source: (() -> Observable<T>)? = null): State<T> {
    val state = adopt(State(initialValue))
    if (source != null) subscribeOnCreate { source().subscribe(state) }
    return state
}

fun <T : Any> PresentationModel.action(): Action<T> = adopt(Action())

fun <T : Any> PresentationModel.command(): Command<T> = adopt(Command())
