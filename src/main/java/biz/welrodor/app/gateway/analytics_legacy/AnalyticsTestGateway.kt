/*
 * Implements every analytics event as a no-op that returns Unit, so code that needs an
 * AnalyticsGateway can run without reporting anything. Unlike AnalyticsGatewayImpl, it holds no
 * delegates and no state, so calls in any order or number have no effect.
 */
package biz.welrodor.app.gateway.analytics_legacy

import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway.BuyResult
import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters
import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.interactors.country.Country

class AnalyticsTestGateway : AnalyticsGateway {

    override fun payWallScreenOpened(flow: BuyFlow, isTrial: Boolean) = Unit

    override fun buySubscriptionsClicked(flow: BuyFlow, sku: String, isTrial: Boolean) = Unit

    /**
     * All arguments, including the nullable token and orderId, are ignored, so nothing is
     * validated here.
     */
    override fun purchaseCompleted(purchaseParameters: PurchaseParameters, result: BuyResult, responseCode: Int, token: String?, orderId: String?) = Unit

    override fun buySubscriptionsInfoButtonClicked() = Unit

    override fun launched(firstTime: Boolean, reactivated: Boolean) = Unit

    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) = Unit

    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) = Unit

    override fun addDocumentClicked(documentSource: DocumentSource) = Unit

    override fun documentImported(extension: String, documentSource: DocumentSource) = Unit

    override fun documentProcessed(extension: String, pagesCount: Int, size: Long) = Unit

    /**
     * Any Country instance may be passed; it is never read.
     */
    override fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean, actualBalance: Int) = Unit

    override fun moreCountriesClicked() = Unit

    override fun playMarketUnavailable(errorCode: Int) = Unit

    override fun invalidCurrencyCode() = Unit

    override fun showedRateDialog() = Unit

    override fun clickedRateWithFive() = Unit

    override fun clickedSendFeedback(rating: Int) = Unit

    /**
     * Each new event added to AnalyticsGateway needs an override here too, or this class no longer
     * compiles.
     */
    override fun clickedLaterButton(timesCounter: Int) = Unit

}
