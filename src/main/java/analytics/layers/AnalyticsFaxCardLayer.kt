package analytics.layers

/**
 * Analytics events about the card of a sent fax.
 */
interface AnalyticsFaxCardLayer {

    fun trackFaxCardOpened(params: FaxCardParams)

    fun trackResend(source: ResendSource)

    /**
     * errorCode is null when there is none; status is reported by its enum name.
     */
    class FaxCardParams(val status: Status, val errorCode: String?, val pagesCount: Int, val faxId: Int)

    enum class Status { DELIVERED, PENDING, NOT_DELIVERED }

    /**
     * Where the user asked to send a fax again.
     */
    enum class ResendSource { FAX_LIST }
}
