package applog

import timber.log.Timber

/**
 * Writes to the app's log that a document of the new fax failed.
 */
object LogWriter {

    fun write() = Timber.w("A document of the new fax failed")
}
