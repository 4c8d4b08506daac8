package analytics.layers

/**
 * Analytics events about the documents of the app.
 */
interface AnalyticsDocumentsLayer {

    /**
     * Sent without parameters, so the number of deleted documents is not recorded.
     */
    fun trackDocumentsDeleted()
}
