package analytics.layers

/**
 * Analytics events about the sent-faxes list.
 */
interface AnalyticsSentFaxesLayer {

    fun trackFilterClick()

    /**
     * The enum name is sent as is, so renaming a constant changes the reported value.
     */
    fun trackFilterPicked(status: Status)

    fun trackSearchOpened()

    /**
     * The faxes a filter shows.
     */
    enum class Status { ALL, DELIVERED, PENDING, NOT_DELIVERED }
}
