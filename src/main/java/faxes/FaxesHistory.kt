package faxes

/**
 * A history load's answer: the faxes, or the error that kept them from being loaded.
 */
data class FaxesHistory(
    val faxes: List<SentFax>,
    val error: Throwable? = null
)
