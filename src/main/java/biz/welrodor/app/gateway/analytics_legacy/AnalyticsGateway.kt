/*
 * Declares the analytics events the app reports, grouped into subscription, launch, document,
 * send, error and rating flows. Each method is one event with its parameters, and implementations
 * decide which events they forward. BuyResult classifies how a purchase ended.
 */
package biz.welrodor.app.gateway.analytics_legacy

import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters
import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.interactors.country.Country

interface AnalyticsGateway {

    enum class BuyResult {DONE, FAILED, CANCELLED}

    // Subscriptions

    fun payWallScreenOpened(flow: BuyFlow, isTrial: Boolean)

    fun buySubscriptionsClicked(flow: BuyFlow, sku: String, isTrial: Boolean)

    /**
     * token and orderId default to null, so callers may leave them out.
     */
    fun purchaseCompleted(
            purchaseParameters: PurchaseParameters,
            result: BuyResult,
            responseCode: Int,
            token: String? = null,
            orderId: String? = null
    )

    fun buySubscriptionsInfoButtonClicked()

    // Launch

    fun launched(firstTime: Boolean, reactivated: Boolean)

    /**
     * Parameter order differs from confirmClicked (balance, ratePerPage, sendPrice), so check the
     * order when passing arguments positionally.
     */
    fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int)

    fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int)

    // Documents

    fun addDocumentClicked(documentSource: DocumentSource)

    fun documentImported(extension: String, documentSource: DocumentSource)

    fun documentProcessed(extension: String, pagesCount: Int, size: Long)

    // Send

    fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean, actualBalance: Int)

    fun moreCountriesClicked()

    // Errors

    fun playMarketUnavailable(errorCode: Int)

    fun invalidCurrencyCode()

    // Rate us

    fun showedRateDialog()

    fun clickedRateWithFive()

    fun clickedSendFeedback(rating: Int)

    fun clickedLaterButton(timesCounter: Int)
}
