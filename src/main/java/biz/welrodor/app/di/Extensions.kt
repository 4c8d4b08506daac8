package biz.welrodor.app.di

import kotlin.LazyThreadSafetyMode
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin

/**
 * An extension functions to get/inject an instance in scope
 */

inline fun <reified T : Any> getScoped(scope: String): T {
    // The string is both scope id and qualifier; an existing scope is reused.
    return getKoin()
        .getOrCreateScope(scope, named(scope))
        .get()
}

/**
 * NONE skips locking, so first access must stay on one thread.
 */
inline fun <reified T : Any> injectScoped(scope: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    getScoped(scope)
}
