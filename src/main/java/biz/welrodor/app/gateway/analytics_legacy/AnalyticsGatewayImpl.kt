/*
 * Fans each analytics event out to three backends in a fixed order: Firebase, AppsFlyer, then
 * Mixpanel. Every override forwards its arguments unchanged to each delegate and returns Unit, so
 * one call yields up to three reports. Each delegate decides which events it actually sends.
 */
package biz.welrodor.app.gateway.analytics_legacy

import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway.BuyResult
import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters
import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.interactors.country.Country

/**
 * The three gateways are used only through the delegates list below.
 */
class AnalyticsGatewayImpl(
    firebaseAnalyticsGateway: FirebaseAnalyticsGateway,
    appsFlyerAnalyticsGateway: AppsFlyerAnalyticsGateway,
    mixpanelAnalyticsGateway: MixpanelAnalyticsGateway
) : AnalyticsGateway {

    /**
     * The order of this list is the dispatch order; a delegate that throws stops the loop, so
     * later delegates miss that event.
     */
    private val delegates = listOf(firebaseAnalyticsGateway, appsFlyerAnalyticsGateway, mixpanelAnalyticsGateway)

    override fun payWallScreenOpened(flow: BuyFlow, isTrial: Boolean) = delegates.forEach { it.payWallScreenOpened(flow, isTrial) }

    override fun buySubscriptionsClicked(flow: BuyFlow, sku: String, isTrial: Boolean) = delegates.forEach { it.buySubscriptionsClicked(flow, sku, isTrial) }

    /**
     * Nullable token and orderId pass through as received; the interface defaults apply only when
     * the caller omits them, and overrides cannot redeclare defaults.
     */
    override fun purchaseCompleted(purchaseParameters: PurchaseParameters, result: BuyResult, responseCode: Int, token: String?, orderId: String?)
            = delegates.forEach { it.purchaseCompleted(purchaseParameters, result, responseCode, token, orderId) }

    override fun buySubscriptionsInfoButtonClicked() = delegates.forEach { it.buySubscriptionsInfoButtonClicked() }

    override fun launched(firstTime: Boolean, reactivated: Boolean) = delegates.forEach { it.launched(firstTime, reactivated) }

    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int)
            = delegates.forEach { it.confirmationScreenOpened(balance, sendPrice, ratePerPage) }

    /**
     * Arguments are passed in the order the interface declares, which differs from the order of
     * sendPrice and ratePerPage in confirmationScreenOpened.
     */
    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int)
            = delegates.forEach { it.confirmClicked(balance, ratePerPage, sendPrice) }

    override fun addDocumentClicked(documentSource: DocumentSource) = delegates.forEach { it.addDocumentClicked(documentSource) }

    override fun documentImported(extension: String, documentSource: DocumentSource)
            = delegates.forEach { it.documentImported(extension, documentSource) }

    override fun documentProcessed(extension: String, pagesCount: Int, size: Long)
            = delegates.forEach { it.documentProcessed(extension, pagesCount, size) }

    /**
     * The Country object is forwarded as is; any conversion to event parameters happens inside
     * each delegate.
     */
    override fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean, actualBalance: Int)
            = delegates.forEach {it.sendFaxClicked(country, pagesCount, documentsCount, numberFromAddressBook, actualBalance) }

    override fun moreCountriesClicked() = delegates.forEach { it.moreCountriesClicked() }

    override fun playMarketUnavailable(errorCode: Int) = delegates.forEach { it.playMarketUnavailable(errorCode) }

    override fun invalidCurrencyCode() = delegates.forEach { it.invalidCurrencyCode() }

    override fun showedRateDialog() = delegates.forEach { it.showedRateDialog() }

    override fun clickedRateWithFive() = delegates.forEach { it.clickedRateWithFive() }

    override fun clickedSendFeedback(rating: Int) = delegates.forEach { it.clickedSendFeedback(rating) }

    /**
     * timesCounter passes through untouched, so each backend sees the caller's count.
     */
    override fun clickedLaterButton(timesCounter: Int) = delegates.forEach { it.clickedLaterButton(timesCounter) }

}
