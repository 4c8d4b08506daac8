/*
 * Forwards only completed purchases to AppsFlyer; every other analytics callback returns Unit and
 * sends nothing. purchaseCompleted sends an "af_purchase" event through the AppsFlyerLib
 * singleton, using the context held since construction. The revenue and currency come from the
 * credits pack when it has a currency, and otherwise from the companion constants.
 */
package biz.welrodor.app.gateway.analytics

import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyFlow
import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyResult
import android.content.Context

import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.rate.RateUsDialogParams

import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalyticsGateway(private val context: Context) : AnalyticsGateway {

    /**
     * These overrides only satisfy AnalyticsGateway, so an event reaches AppsFlyer only if it is
     * sent from purchaseCompleted.
     */
    override fun launched(firstTime: Boolean, reactivated: Boolean) = Unit
    override fun invalidCurrencyCode() = Unit
    override fun playMarketUnavailable(errorCode: Int) = Unit

    override fun addDocumentClicked(documentSource: DocumentSource) = Unit
    override fun documentImported(extension: String, documentSource: DocumentSource) = Unit
    override fun documentProcessed(extension: String, pagesCount: Int, size: Long) = Unit

    override fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean) =
        Unit

    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) = Unit
    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) = Unit
    override fun openPreviewClicked(pagesCount: Int, documentsCount: Int) = Unit

    override fun buyCreditsClicked(flow: BuyFlow, creditsToBuy: Int) = Unit

    override fun purchaseCompleted(flow: BuyFlow, creditsPack: CreditsPack, result: BuyResult) {
        // Any BuyResult other than DONE is dropped here, so failed or cancelled purchases add
        // nothing to AppsFlyer revenue.
        if (result == BuyResult.DONE) {
            // Without a known currency the purchase is reported with default revenue and currency
            val eventParams = creditsPack.currency?.let {
                // The currency decides the map: a pack with price 4.99 and currency code "EUR"
                // yields af_revenue 4.99, af_currency "EUR"; a null currency yields 0f and "USD".
                mapOf(
                    "af_revenue" to creditsPack.price,
                    "af_currency" to it.currencyCode
                )
            } ?: mapOf("af_revenue" to DEFAULT_REVENUE, "af_currency" to DEFAULT_CURRENCY_CODE)
            // The context passed in at construction is handed to every trackEvent call.
            AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", eventParams)
        }
    }

    override fun showedRateDialog(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) =
        Unit

    override fun clickedLaterButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) =
        Unit

    override fun clickedNoThanksButton(
        rateUsDialogParams: RateUsDialogParams,
        publicId: String,
        experimentName: String
    ) = Unit

    override fun clickedRateNowButton(
        rateUsDialogParams: RateUsDialogParams,
        publicId: String,
        experimentName: String
    ) = Unit

    override fun rateUsDialogCanceled(
        rateUsDialogParams: RateUsDialogParams,
        publicId: String,
        experimentName: String
    ) = Unit

    companion object {
        /**
         * Zero revenue means a purchase without a currency is counted as an event but adds no
         * amount.
         */
        private const val DEFAULT_REVENUE = 0f
        private const val DEFAULT_CURRENCY_CODE = "USD"
    }
}
