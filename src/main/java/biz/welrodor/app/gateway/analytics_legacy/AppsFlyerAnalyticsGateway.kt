/*
 * Reports only completed purchases to AppsFlyer; every other analytics event is accepted and
 * ignored. It needs a Context only for the tracking call and keeps no state between calls.
 */
package biz.welrodor.app.gateway.analytics_legacy

import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway.BuyResult
import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters
import android.content.Context
import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.interactors.country.Country
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalyticsGateway constructor(
    private val context: Context
) : AnalyticsGateway {

    /**
     * responseCode, token and orderId are not sent; only revenue and currency from
     * purchaseParameters reach AppsFlyer.
     */
    override fun purchaseCompleted(purchaseParameters: PurchaseParameters, result: BuyResult, responseCode: Int, token: String?, orderId: String?) {
        // FAILED and CANCELLED results send nothing, so only successful purchases count as
        // revenue.
        if (result == BuyResult.DONE) {
            // Keys are AppsFlyer's standard revenue and currency parameter names; values are
            // passed in whatever types PurchaseParameters holds.
            val eventValue = mapOf(AFInAppEventParameterName.REVENUE to purchaseParameters.revenue, AFInAppEventParameterName.CURRENCY to purchaseParameters.currency)
            // Sends a standard purchase event through the shared AppsFlyerLib instance, using the
            // context supplied at construction.
            AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.PURCHASE, eventValue)
        }
    }

    /**
     * From here on, each event returns Unit without any call, so AppsFlyer never receives it.
     */
    override fun payWallScreenOpened(flow: BuyFlow, isTrial: Boolean) = Unit

    override fun buySubscriptionsClicked(flow: BuyFlow, sku: String, isTrial: Boolean) = Unit

    override fun buySubscriptionsInfoButtonClicked() = Unit

    override fun launched(firstTime: Boolean, reactivated: Boolean) = Unit

    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) = Unit

    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) = Unit

    override fun addDocumentClicked(documentSource: DocumentSource) = Unit

    override fun documentImported(extension: String, documentSource: DocumentSource) = Unit

    override fun documentProcessed(extension: String, pagesCount: Int, size: Long) = Unit

    override fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean, actualBalance: Int) = Unit

    override fun moreCountriesClicked() = Unit

    override fun playMarketUnavailable(errorCode: Int) = Unit

    override fun invalidCurrencyCode() = Unit

    override fun showedRateDialog() = Unit

    override fun clickedRateWithFive() = Unit

    override fun clickedSendFeedback(rating: Int) = Unit

    override fun clickedLaterButton(timesCounter: Int) = Unit

}
