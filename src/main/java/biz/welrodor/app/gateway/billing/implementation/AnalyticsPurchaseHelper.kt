/*
 * Turns a finished purchase into analytics events. Callers push PurchaseParameters through
 * setPurchaseParameters before a purchase. When the PurchaseWrapper arrives, tryToSendAnalytics
 * pops the newest entry, reports the outcome, checks its currency code and then empties the stack.
 * If nothing was pushed, the result is not reported.
 */
package biz.welrodor.app.gateway.billing.implementation

import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import billing.purchase.PurchaseTokens
import billing.model.PurchaseWrapper
import org.json.JSONException
import timber.log.Timber
import java.util.Currency
import java.util.Stack

class AnalyticsPurchaseHelper (private val analytics: AnalyticsGateway) {

    /**
     * Only the top entry is read. Entries pushed earlier are thrown away by tryToSendAnalytics, so
     * the newest setPurchaseParameters call wins.
     */
    private var analyticsValidation = Stack<PurchaseParameters>()

    @Throws(JSONException::class)
    private fun sendAnalyticsForPurchase(
        purchaseWrapper: PurchaseWrapper,
        purchaseParameters: PurchaseParameters
    ) {
        if (purchaseWrapper.isSuccessful) {
            val token = PurchaseTokens.getToken(purchaseWrapper.purchase)
            val result = AnalyticsGateway.BuyResult.DONE
            Timber.d("billing sendAnalytics id: ${purchaseParameters.sku} || result: $result || code: 0 || token: $token")
            // Only the success path sends a purchase token, and it sends code 0 with it.
            analytics.purchaseCompleted(purchaseParameters, result, 0, token)
        } else {
            val e = purchaseWrapper.error as PurchaseException
            // error code 1 means the user cancelled the purchase
            val result =
                if (e.errorCode == 1) AnalyticsGateway.BuyResult.CANCELLED
                else AnalyticsGateway.BuyResult.FAILED
            Timber.d("billing sendAnalytics id: ${purchaseParameters.sku} || result: $result || code: ${e.errorCode}}")
            analytics.purchaseCompleted(purchaseParameters, result, e.errorCode)
        }
    }

    private fun sendAnalyticsIfCurrencyInvalid(currency: String) {
        try {
            // This line only checks the code. Currency.getInstance throws for a code that is not
            // ISO 4217, such as "XYZ", while "USD" passes. Any exception is reported as an invalid
            // currency code.
            Currency.getInstance(currency)
        } catch (e: Exception) {
            analytics.invalidCurrencyCode()
        }
    }

    @Throws(JSONException::class)
    fun buySubscriptionsClicked(flow: BuyFlow, sku: String, isTrial: Boolean) {
        analytics.buySubscriptionsClicked(flow, sku, isTrial)
    }

    fun setPurchaseParameters(parameters: PurchaseParameters) {
        analyticsValidation.push(parameters)
    }


    @Throws(JSONException::class)
    fun tryToSendAnalytics(purchaseWrapper: PurchaseWrapper) {
        if (!analyticsValidation.empty()) {
            val purchaseParameters = analyticsValidation.pop()
            sendAnalyticsForPurchase(purchaseWrapper, purchaseParameters)
            sendAnalyticsIfCurrencyInvalid(purchaseParameters.currency)
            // Clearing drops the older entries so that a later result is never matched to stale
            // parameters.
            analyticsValidation.clear()
        }
    }
}
