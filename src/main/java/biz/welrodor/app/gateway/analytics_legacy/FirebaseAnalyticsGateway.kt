/*
 * Turns app analytics callbacks into Firebase Analytics events. Each AnalyticsGateway method
 * builds a fresh Bundle of named values and passes it, with an event name, to the injected
 * FirebaseAnalytics instance. The event and parameter strings come from the nested Event and Param
 * constant holders. Enum inputs such as BuyFlow, the purchase result and DocumentSource are turned
 * into lowercase or fixed strings before logging. The class keeps no state besides the
 * FirebaseAnalytics instance, and its methods can be called in any order.
 */
package biz.welrodor.app.gateway.analytics_legacy

import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters
import android.os.Bundle
import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.interactors.country.Country
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class FirebaseAnalyticsGateway(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsGateway {

    /**
     * Both flags are logged exactly as the caller passes them. No value is derived here.
     */
    override fun launched(firstTime: Boolean, reactivated: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(Param.FIRST_TIME, firstTime)
        bundle.putBoolean(Param.REACTIVATED, reactivated)
        firebaseAnalytics.logEvent(Event.APP_LAUNCHED, bundle)
    }

    override fun sendFaxClicked(
        country: Country,
        pagesCount: Int,
        documentsCount: Int,
        numberFromAddressBook: Boolean,
        actualBalance: Int
    ) {
        val bundle = Bundle()
        // Drops the first character of phoneCode and parses the rest as an Int, so a phoneCode of
        // "+44" is logged as 44. An empty phoneCode throws StringIndexOutOfBoundsException, and a
        // non-numeric remainder throws NumberFormatException, before anything is logged.
        val countryCode = country.phoneCode.substring(1).toInt()
        bundle.putInt(Param.COUNTRY_CODE, countryCode)
        // The prefix parameter gets the country's code string, not the phone code parsed above.
        bundle.putString(Param.COUNTRY_PREFIX, country.code)
        bundle.putInt(Param.PAGES_COUNT, pagesCount)
        bundle.putInt(Param.DOCUMENTS_COUNT, documentsCount)
        bundle.putBoolean(Param.NUMBER_FROM_ADDRESS_BOOK, numberFromAddressBook)
        bundle.putInt(Param.BALANCE, actualBalance)
        firebaseAnalytics.logEvent(Event.TAP_SEND_FAX, bundle)
    }

    override fun addDocumentClicked(documentSource: DocumentSource) {
        val bundle = Bundle()
        // Uses the same mapping as documentImported, so both events carry the same import-type
        // values.
        bundle.putString(Param.IMPORT_TYPE, documentSourceToString(documentSource))
        firebaseAnalytics.logEvent(Event.TAP_ADD_DOCUMENT, bundle)
    }

    override fun moreCountriesClicked() {
        firebaseAnalytics.logEvent(Event.TAP_MORE_COUNTRIES, Bundle())
    }

    override fun documentImported(extension: String, documentSource: DocumentSource) {
        val bundle = Bundle()
        bundle.putString(Param.DOCUMENT_TYPE, extension)
        bundle.putString(Param.IMPORT_TYPE, documentSourceToString(documentSource))
        firebaseAnalytics.logEvent(Event.DOCUMENT_IMPORTED, bundle)
    }

    /**
     * The size goes in with putLong, so values above Int.MAX_VALUE are kept whole.
     */
    override fun documentProcessed(extension: String, pagesCount: Int, size: Long) {
        val bundle = Bundle()
        bundle.putString(Param.DOCUMENT_TYPE, extension)
        bundle.putInt(Param.PAGES_COUNT, pagesCount)
        bundle.putLong(Param.SIZE_IN_BYTES, size)
        firebaseAnalytics.logEvent(Event.DOCUMENT_PROCESSED, bundle)
    }

    /**
     * The parameter order here is balance, sendPrice, ratePerPage. confirmClicked takes
     * ratePerPage before sendPrice, so callers must match each signature.
     */
    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) {
        val bundle = Bundle()
        // True only when the balance is strictly below the price. Balance 3 with price 5 gives
        // true, and balance 5 with price 5 gives false.
        val shouldBuyCredits = balance < sendPrice
        bundle.putInt(Param.BALANCE, balance)
        bundle.putInt(Param.SEND_PRICE, sendPrice)
        bundle.putInt(Param.RATE_PER_PAGE, ratePerPage)
        bundle.putBoolean(Param.SHOULD_BUY_CREDITS, shouldBuyCredits)
        firebaseAnalytics.logEvent(Event.VIEW_CONFIRMATION, bundle)
    }

    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) {
        val bundle = Bundle()
        bundle.putInt(Param.BALANCE, balance)
        bundle.putInt(Param.RATE_PER_PAGE, ratePerPage)
        bundle.putInt(Param.SEND_PRICE, sendPrice)
        firebaseAnalytics.logEvent(Event.CONFIRMED_TO_SEND, bundle)
    }

    override fun invalidCurrencyCode() {
        firebaseAnalytics.logEvent(Event.GOT_INVALID_CURRENCY_CODE, Bundle())
    }

    /**
     * The error code is forwarded unchanged, with no mapping or range check.
     */
    override fun playMarketUnavailable(errorCode: Int) {
        val bundle = Bundle()
        bundle.putInt(Param.PLAY_MARKET_ERROR_CODE, errorCode)
        firebaseAnalytics.logEvent(Event.PLAY_MARKET_UNAVAILABLE, bundle)
    }

    override fun payWallScreenOpened(flow: BuyFlow, isTrial: Boolean) {
        val bundle = Bundle()
        // Locale.US keeps the lowercasing independent of the device locale, so an enum constant
        // FOO_BAR is always logged as foo_bar.
        bundle.putString(Param.FLOW_CONTEXT, flow.name.lowercase(Locale.US))
        bundle.putBoolean(Param.IS_TRIAL, isTrial)
        firebaseAnalytics.logEvent(Event.SUBSCRIPTION_SCREEN_SHOWN, bundle)
    }

    override fun buySubscriptionsInfoButtonClicked() {
        firebaseAnalytics.logEvent(Event.TAP_BUY_SUBSCRIPTION_FROM_INFO, Bundle())
    }

    override fun buySubscriptionsClicked(
        flow: BuyFlow,
        sku: String,
        isTrial: Boolean
    ) {
        val bundle = Bundle()
        // Same flow formatting as payWallScreenOpened, so the two events share context values.
        bundle.putString(Param.FLOW_CONTEXT, flow.name.lowercase(Locale.US))
        bundle.putString(Param.SKU, sku)
        bundle.putBoolean(Param.IS_TRIAL, isTrial)
        firebaseAnalytics.logEvent(Event.TAP_BUY_SUBSCRIPTION, bundle)
    }

    override fun purchaseCompleted(
        purchaseParameters: PurchaseParameters,
        result: AnalyticsGateway.BuyResult,
        responseCode: Int,
        token: String?,
        orderId: String?
    ) {
        val bundle = Bundle()
        bundle.putString(Param.FLOW_CONTEXT, purchaseParameters.flow.name.lowercase(Locale.US))
        bundle.putString(Param.SKU, purchaseParameters.sku)
        // The result's toString is lowercased with Locale.US. This ties the logged value to
        // whatever toString returns for BuyResult.
        bundle.putString(Param.RESULT, result.toString().lowercase(Locale.US))
        bundle.putInt(Param.RESPONSE_CODE, responseCode)
        // The token may be null. Bundle.putString then stores a null value under the key.
        bundle.putString(Param.TOKEN, token)
        firebaseAnalytics.logEvent(Event.PURCHASE_COMPLETED, bundle)
    }

    override fun showedRateDialog() {
        firebaseAnalytics.logEvent(Event.SHOWED_RATE_DIALOG, Bundle())
    }

    override fun clickedSendFeedback(rating: Int) {
        val bundle = Bundle()
        // The rating is forwarded as given, with no range check here.
        bundle.putInt(Param.RATE_US_RATING, rating)
        firebaseAnalytics.logEvent(Event.CLICKED_SEND_FEEDBACK, bundle)
    }

    override fun clickedRateWithFive() {
        firebaseAnalytics.logEvent(Event.CLICKED_RATE_WITH_5, Bundle())
    }

    override fun clickedLaterButton(timesCounter: Int) {
        val bundle = Bundle()
        // The counter value comes from the caller. Nothing is counted in this class.
        bundle.putInt(Param.RATE_US_CANCEL_TIMES_COUNTER, timesCounter)
        firebaseAnalytics.logEvent(Event.CLICKED_LATER, bundle)
    }

    /**
     * A when expression without an else branch must cover every DocumentSource constant. A new
     * constant therefore fails compilation until it gets a string here. CAMERA is logged as
     * "photo", not "camera".
     */
    private fun documentSourceToString(documentSource: DocumentSource) = when (documentSource) {
        DocumentSource.COVER_PAGE -> "cover"
        DocumentSource.GALLERY -> "gallery"
        DocumentSource.CAMERA -> "photo"
        DocumentSource.FILES -> "files"
        DocumentSource.ANOTHER_APP -> "another app"
        DocumentSource.GOOGLE_DRIVE -> "google drive"
    }

    /**
     * These strings are the event names Firebase receives. Renaming one makes later logs appear
     * under a new event, apart from the earlier data.
     */
    class Event {
        companion object {
            const val APP_LAUNCHED = "App_launched"
            const val TAP_SEND_FAX = "Tap_send_fax"
            const val VIEW_CONFIRMATION = "View_confirmation"
            const val TAP_ADD_DOCUMENT = "Tap_add_document"
            const val TAP_MORE_COUNTRIES = "Tap_more_countries"
            const val DOCUMENT_IMPORTED = "Document_imported"
            const val DOCUMENT_PROCESSED = "Document_processed"
            const val GOT_INVALID_CURRENCY_CODE = "Got_invalid_currency_code"
            const val CONFIRMED_TO_SEND = "Confirmed_to_send"
            const val PLAY_MARKET_UNAVAILABLE = "Play_market_unavailable"
            const val SUBSCRIPTION_SCREEN_SHOWN = "Subscription_screen_shown"
            const val TAP_BUY_SUBSCRIPTION = "Tap_subscribe"
            const val TAP_BUY_SUBSCRIPTION_FROM_INFO = "Tap_info_buy_subscription"
            const val PURCHASE_COMPLETED = "Purchase_completed"
            const val SHOWED_RATE_DIALOG = "Showed_rate_dialog"
            const val CLICKED_SEND_FEEDBACK = "Clicked_send_feedback_btn"
            const val CLICKED_RATE_WITH_5 = "Clicked_rate_with_5stars_btn"
            const val CLICKED_LATER = "Clicked_later_btn"
        }
    }

    /**
     * These strings are the parameter keys. Several keys are shared across events, such as
     * BALANCE, SEND_PRICE and FLOW_CONTEXT, so they can be compared between events. Some key
     * strings differ from their constant names: SKU is "product_id", FLOW_CONTEXT is "Context" and
     * IS_TRIAL is "Trial".
     */
    class Param {
        companion object {
            const val FIRST_TIME = "First_time"
            const val REACTIVATED = "Reactivated"
            const val COUNTRY_CODE = "Country_code"
            const val COUNTRY_PREFIX = "Country_prefix"
            const val PAGES_COUNT = "Pages_count"
            const val DOCUMENTS_COUNT = "Documents_count"
            const val NUMBER_FROM_ADDRESS_BOOK = "Number_from_address_book"
            const val IMPORT_TYPE = "Import_type"
            const val DOCUMENT_TYPE = "Document_type"
            const val SIZE_IN_BYTES = "Size_in_bytes"
            const val BALANCE = "Balance"
            const val RATE_PER_PAGE = "Rate_per_page"
            const val SEND_PRICE = "Send_price"
            const val SHOULD_BUY_CREDITS = "Should_buy_credits"
            const val PLAY_MARKET_ERROR_CODE = "Play_market_error_code"
            const val FLOW_CONTEXT = "Context"
            const val IS_TRIAL = "Trial"
            const val SKU = "product_id"
            const val RESULT = "Result"
            const val RESPONSE_CODE = "Purchase_response_code"
            const val TOKEN = "Purchase_token"
            const val RATE_US_RATING = "rating"
            const val RATE_US_CANCEL_TIMES_COUNTER = "times_counter"
        }
    }
}
