package analytics.layers

import analytics.parameters.SendingError

/**
 * Analytics events of sending a fax.
 */
interface SendingAnalytics {

    fun cancelClicked()

    /**
     * The step is reported by its lower-cased name, such as "creating".
     */
    fun sendingError(error: SendingError)
}
