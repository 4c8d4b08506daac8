/*
 * Sends the experiments' debug messages to Timber, each under the tag the caller gives.
 */
package biz.welrodor.app.ab_lib.utils.logger

import timber.log.Timber

/**
 * The experiments' debug log.
 */
interface Logger {

    fun d(tag: String, message: String)
}

class LoggerImpl : Logger {

    override fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
