package diagnostics

import timber.log.Timber

/**
 * Writes to the app's log that the new fax could not go on to be sent.
 */
object Logger {

    /**
     * Logs at error level through Timber; with no tree planted, nothing is written.
     */
    fun error() = Timber.e("The new fax could not go on to be sent")
}
