/*
 * Turns app-level analytics calls into Mixpanel events. Each override builds a JSONObject of
 * properties keyed by the Param constants and passes it to MixpanelAPI.track under an Event
 * constant. The methods share no state besides the injected mixpanel instance and need no call
 * order. Enum-valued arguments are lowercased with Locale.US, and DocumentSource values are mapped
 * to fixed labels before sending.
 */
package biz.welrodor.app.gateway.analytics_legacy

import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters
import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.interactors.country.Country
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import java.util.Locale

/**
 * Every AnalyticsGateway call is sent synchronously to track on the injected MixpanelAPI; this
 * class does no batching or filtering of its own.
 */
class MixpanelAnalyticsGateway(
    private val mixpanel: MixpanelAPI,
) : AnalyticsGateway {

    override fun launched(firstTime: Boolean, reactivated: Boolean) {
        val params = JSONObject()
            .put(Param.FIRST_TIME, firstTime)
            .put(Param.REACTIVATED, reactivated)

        mixpanel.track(Event.APP_LAUNCHED, params)
    }

    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) {
        // Strict less-than: balance 10 with sendPrice 10 gives false, while balance 9 gives true.
        val shouldBuyCredits = balance < sendPrice

        val params = JSONObject()
            .put(Param.BALANCE, balance)
            .put(Param.SEND_PRICE, sendPrice)
            .put(Param.RATE_PER_PAGE, ratePerPage)
            .put(Param.SHOULD_BUY_CREDITS, shouldBuyCredits)

        mixpanel.track(Event.VIEW_CONFIRMATION, params)
    }

    /**
     * The parameter order is balance, ratePerPage, sendPrice, which differs from
     * confirmationScreenOpened, so callers must match each signature separately. The properties
     * are the same as that event's, except there is no should-buy flag.
     */
    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) {
        val properties = JSONObject()
            .put(Param.BALANCE, balance)
            .put(Param.RATE_PER_PAGE, ratePerPage)
            .put(Param.SEND_PRICE, sendPrice)

        mixpanel.track(Event.CONFIRMED_TO_SEND, properties)
    }

    override fun payWallScreenOpened(flow: BuyFlow, isTrial: Boolean) {
        // Locale.US keeps the lowercasing independent of the device language, so an enum constant
        // named FOO_BAR is always sent as foo_bar.
        val params = JSONObject()
            .put(Param.FLOW_CONTEXT, flow.name.lowercase(Locale.US))
            .put(Param.IS_TRIAL, isTrial)

        mixpanel.track(Event.SUBSCRIPTION_SCREEN_SHOWN, params)
    }

    override fun buySubscriptionsClicked(flow: BuyFlow, sku: String, isTrial: Boolean) {
        val params = JSONObject()
            .put(Param.FLOW_CONTEXT, flow.name.lowercase(Locale.US))
            .put(Param.SKU, sku)
            .put(Param.IS_TRIAL, isTrial)

        mixpanel.track(Event.TAP_BUY_SUBSCRIPTION, params)
    }

    override fun moreCountriesClicked() {
        // Some events pass an empty JSONObject and others use the one-argument track overload. In
        // both cases the event carries no custom properties of its own.
        mixpanel.track(Event.TAP_MORE_COUNTRIES, JSONObject())
    }

    override fun buySubscriptionsInfoButtonClicked() {
        mixpanel.track(Event.TAP_BUY_SUBSCRIPTION_FROM_INFO)
    }

    override fun sendFaxClicked(
        country: Country,
        pagesCount: Int,
        documentsCount: Int,
        numberFromAddressBook: Boolean,
        actualBalance: Int
    ) {
        // phoneCode must be one leading character followed only by digits: "+44" becomes the
        // number 44. An empty code makes substring throw, and a non-numeric remainder makes toInt
        // throw, so the event is never tracked.
        val params = JSONObject()
            .put(Param.COUNTRY_CODE, country.phoneCode.substring(1).toInt())
            .put(Param.COUNTRY_PREFIX, country.code)
            .put(Param.PAGES_COUNT, pagesCount)
            .put(Param.DOCUMENTS_COUNT, documentsCount)
            .put(Param.NUMBER_FROM_ADDRESS_BOOK, numberFromAddressBook)
            .put(Param.BALANCE, actualBalance)

        mixpanel.track(Event.TAP_SEND_FAX, params)
    }

    override fun purchaseCompleted(
        purchaseParameters: PurchaseParameters,
        result: AnalyticsGateway.BuyResult,
        responseCode: Int,
        token: String?,
        orderId: String?
    ) {
        // With the Android org.json put, a null token or orderId removes that key, so the key is
        // left out rather than sent as null. result is sent as its toString() text, lowercased.
        val params = JSONObject()
            .put(Param.FLOW_CONTEXT, purchaseParameters.flow.name.lowercase(Locale.US))
            .put(Param.SKU, purchaseParameters.sku)
            .put(Param.RESULT, result.toString().lowercase(Locale.US))
            .put(Param.RESPONSE_CODE, responseCode)
            .put(Param.TOKEN, token)
            .put(Param.ORDER_ID, orderId)
            .put(Param.CURRENCY, purchaseParameters.currency)

        mixpanel.track(Event.PURCHASE_COMPLETED, params)
    }

    override fun playMarketUnavailable(errorCode: Int) {
        // The errorCode is forwarded unchanged as a number; no interpretation of the code happens
        // here.
        val params = JSONObject()
            .put(Param.PLAY_MARKET_ERROR_CODE, errorCode)
        mixpanel.track(Event.PLAY_MARKET_UNAVAILABLE, params)
    }

    override fun invalidCurrencyCode() {
        mixpanel.track(Event.GOT_INVALID_CURRENCY_CODE, JSONObject())
    }

    override fun addDocumentClicked(documentSource: DocumentSource) {
        val params = JSONObject()
            .put(Param.IMPORT_TYPE, documentSourceToString(documentSource))

        mixpanel.track(Event.TAP_ADD_DOCUMENT, params)
    }

    /**
     * The extension is sent exactly as given, with no normalisation of case or leading dot, so it
     * is reported the way the caller formats it.
     */
    override fun documentImported(extension: String, documentSource: DocumentSource) {
        val params = JSONObject()
            .put(Param.DOCUMENT_TYPE, extension)
            .put(Param.IMPORT_TYPE, documentSourceToString(documentSource))

        mixpanel.track(Event.DOCUMENT_IMPORTED, params)
    }

    override fun documentProcessed(extension: String, pagesCount: Int, size: Long) {
        // size is a Long, so document sizes above the Int range are still reported exactly.
        val params = JSONObject()
            .put(Param.DOCUMENT_TYPE, extension)
            .put(Param.PAGES_COUNT, pagesCount)
            .put(Param.SIZE_IN_BYTES, size)

        mixpanel.track(Event.DOCUMENT_PROCESSED, params)
    }

    override fun clickedLaterButton(timesCounter: Int) {
        // The counter value comes from the caller; this method only forwards it under the rate-us
        // key.
        val params = JSONObject()
            .put(Param.RATE_US_CANCEL_TIMES_COUNTER, timesCounter)
        mixpanel.track(Event.CLICKED_LATER, params)
    }

    override fun clickedRateWithFive() {
        mixpanel.track(Event.CLICKED_RATE_WITH_5)
    }

    override fun clickedSendFeedback(rating: Int) {
        val params = JSONObject()
            .put(Param.RATE_US_RATING, rating)
        mixpanel.track(Event.CLICKED_SEND_FEEDBACK, params)
    }

    override fun showedRateDialog() {
        mixpanel.track(Event.SHOWED_RATE_DIALOG)
    }

    /**
     * The when has no else branch, so adding a DocumentSource constant stops compilation until it
     * gets a label here. These labels are what reports show; for example, CAMERA is reported as
     * "photo", not "camera".
     */
    private fun documentSourceToString(documentSource: DocumentSource): String {
        return when (documentSource) {
            DocumentSource.COVER_PAGE -> "cover"
            DocumentSource.GALLERY -> "gallery"
            DocumentSource.CAMERA -> "photo"
            DocumentSource.FILES -> "files"
            DocumentSource.ANOTHER_APP -> "another app"
            DocumentSource.GOOGLE_DRIVE -> "google drive"
        }
    }

    /**
     * The values are the literal event names Mixpanel receives. Changing one splits the data for
     * that event between the old name and the new name.
     */
    class Event {
        companion object {
            const val APP_LAUNCHED = "App_launched"
            const val VIEW_CONFIRMATION = "View_confirmation"
            const val CONFIRMED_TO_SEND = "Confirmed_to_send"
            const val TAP_SEND_FAX = "Tap_send_fax"
            const val TAP_BUY_SUBSCRIPTION_FROM_INFO = "Tap_info_buy_subscription"
            const val TAP_MORE_COUNTRIES = "Tap_more_countries"
            const val TAP_BUY_SUBSCRIPTION = "Tap_subscribe"
            const val PURCHASE_COMPLETED = "Purchase_completed"
            const val PLAY_MARKET_UNAVAILABLE = "Play_market_unavailable"
            const val GOT_INVALID_CURRENCY_CODE = "Got_invalid_currency_code"
            const val SUBSCRIPTION_SCREEN_SHOWN = "Subscription_screen_shown"
            const val DOCUMENT_IMPORTED = "Document_imported"
            const val TAP_ADD_DOCUMENT = "Tap_add_document"
            const val DOCUMENT_PROCESSED = "Document_processed"

            const val CLICKED_LATER = "Clicked_later_btn"
            const val CLICKED_SEND_FEEDBACK = "Clicked_send_feedback_btn"
            const val CLICKED_RATE_WITH_5 = "Clicked_rate_with_5stars_btn"
            const val SHOWED_RATE_DIALOG = "Showed_rate_dialog"
        }
    }

    /**
     * The keys are shared across events: BALANCE appears in three of them, and FLOW_CONTEXT and
     * SKU appear in both the paywall and the purchase events. Their casing varies; SKU maps to
     * "product_id", and the rate-us keys are all lowercase. Each value must stay as it is for
     * reports that depend on the name.
     */
    class Param {
        companion object {
            const val IMPORT_TYPE = "Import_type"
            const val DOCUMENT_TYPE = "Document_type"
            const val COUNTRY_CODE = "Country_code"
            const val COUNTRY_PREFIX = "Country_prefix"
            const val NUMBER_FROM_ADDRESS_BOOK = "Number_from_address_book"
            const val DOCUMENTS_COUNT = "Documents_count"
            const val PAGES_COUNT = "Pages_count"
            const val SIZE_IN_BYTES = "Size_in_bytes"
            const val SKU = "product_id"
            const val IS_TRIAL = "Trial"
            const val FLOW_CONTEXT = "Context"
            const val FIRST_TIME = "First_time"
            const val REACTIVATED = "Reactivated"
            const val RESULT = "Result"
            const val TOKEN = "Purchase_token"
            const val CURRENCY = "Purchase_currency"
            const val RESPONSE_CODE = "Purchase_response_code"
            const val PLAY_MARKET_ERROR_CODE = "Play_market_error_code"
            const val BALANCE = "Balance"
            const val SHOULD_BUY_CREDITS = "Should_buy_credits"
            const val SEND_PRICE = "Send_price"
            const val RATE_PER_PAGE = "Rate_per_page"
            const val ORDER_ID = "Purchase_order_id"

            const val RATE_US_RATING = "rating"
            const val RATE_US_CANCEL_TIMES_COUNTER = "times_counter"
        }
    }
}
