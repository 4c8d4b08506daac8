package analytics.parameters

/**
 * Where a purchase starts: the main flow of sending a fax, or the Info tab.
 */
enum class BuyFlow {
    /**
     * PurchaseParameters carries one of these as buyFlow, also read as flow.
     */
    MAIN,
    INFO
}
