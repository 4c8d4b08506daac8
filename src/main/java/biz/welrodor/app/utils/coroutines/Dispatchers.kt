package biz.welrodor.app.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the presentation models use.
 */
class Dispatchers {

    /**
     * Dispatchers.Main needs the Android main looper, or a replacement set in tests.
     */
    val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
