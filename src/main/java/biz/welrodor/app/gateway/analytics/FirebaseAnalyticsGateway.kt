/*
 * Turns each analytics gateway callback into one Firebase Analytics event. Each method builds a
 * fresh Bundle keyed by the Param constants and logs it under an Event name through the
 * FirebaseAnalytics instance obtained at construction. Enum arguments become strings: BuyFlow and
 * BuyResult are lowercased, and DocumentSource maps to fixed labels. The five rate-us callbacks
 * share rateUsEvent, which shortens the dialog message. Apart from the FirebaseAnalytics handle
 * there is no state, so the methods need no call order.
 */
package biz.welrodor.app.gateway.analytics

import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyFlow
import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyResult
import android.content.Context
import android.os.Bundle

import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.rate.RateUsDialogParams
import biz.welrodor.app.extension.ellipsize

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

class FirebaseAnalyticsGateway(context: Context) : AnalyticsGateway {

    /**
     * Fetched once per gateway, so each method logs through the same instance without looking it
     * up again.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun launched(firstTime: Boolean, reactivated: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(Param.FIRST_TIME, firstTime)
        bundle.putBoolean(Param.REACTIVATED, reactivated)
        firebaseAnalytics.logEvent(Event.APP_LAUNCHED, bundle)
    }

    override fun addDocumentClicked(documentSource: DocumentSource) {
        val bundle = Bundle()
        // Both document events use documentSourceToString for IMPORT_TYPE, so the same source gets
        // the same label in both.
        bundle.putString(Param.IMPORT_TYPE, documentSourceToString(documentSource))
        firebaseAnalytics.logEvent(Event.TAP_ADD_DOCUMENT, bundle)
    }

    override fun documentImported(extension: String, documentSource: DocumentSource) {
        val bundle = Bundle()
        bundle.putString(Param.DOCUMENT_TYPE, extension)
        bundle.putString(Param.IMPORT_TYPE, documentSourceToString(documentSource))
        firebaseAnalytics.logEvent(Event.DOCUMENT_IMPORTED, bundle)
    }

    override fun documentProcessed(extension: String, pagesCount: Int, size: Long) {
        val bundle = Bundle()
        bundle.putString(Param.DOCUMENT_TYPE, extension)
        bundle.putInt(Param.PAGES_COUNT, pagesCount)
        bundle.putLong(Param.SIZE_IN_BYTES, size)
        firebaseAnalytics.logEvent(Event.DOCUMENT_PROCESSED, bundle)
    }

    override fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean) {
        val bundle = Bundle()
        // This drops the first character and parses the rest as an Int, so "+44" is logged as 44.
        // An empty phoneCode, or a remainder that is not digits, throws out of this method before
        // any event is logged.
        bundle.putInt(Param.COUNTRY_CODE, country.phoneCode.substring(1).toInt())
        bundle.putString(Param.COUNTRY_PREFIX, country.code)
        bundle.putInt(Param.PAGES_COUNT, pagesCount)
        bundle.putInt(Param.DOCUMENTS_COUNT, documentsCount)
        bundle.putBoolean(Param.NUMBER_FROM_ADDRESS_BOOK, numberFromAddressBook)
        firebaseAnalytics.logEvent(Event.TAP_SEND_FAX, bundle)
    }

    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) {
        val bundle = Bundle()
        // The comparison is strict. A balance of 5 with a price of 5 logs false, and a balance of
        // 4 logs true.
        val shouldBuyCredits = balance < sendPrice
        bundle.putInt(Param.BALANCE, balance)
        bundle.putInt(Param.SEND_PRICE, sendPrice)
        bundle.putInt(Param.RATE_PER_PAGE, ratePerPage)
        bundle.putBoolean(Param.SHOULD_BUY_CREDITS, shouldBuyCredits)
        firebaseAnalytics.logEvent(Event.VIEW_CONFIRMATION, bundle)
    }

    /**
     * Here ratePerPage comes before sendPrice, the reverse of confirmationScreenOpened, so callers
     * must pass the arguments in this order.
     */
    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) {
        val bundle = Bundle()
        bundle.putInt(Param.BALANCE, balance)
        bundle.putInt(Param.RATE_PER_PAGE, ratePerPage)
        bundle.putInt(Param.SEND_PRICE, sendPrice)
        firebaseAnalytics.logEvent(Event.CONFIRMED_TO_SEND, bundle)
    }

    override fun openPreviewClicked(pagesCount: Int, documentsCount: Int) {
        val bundle = Bundle()
        bundle.putInt(Param.PAGES_COUNT, pagesCount)
        bundle.putInt(Param.DOCUMENTS_COUNT, documentsCount)
        firebaseAnalytics.logEvent(Event.OPEN_PREVIEW, bundle)
    }

    override fun buyCreditsClicked(flow: BuyFlow, creditsToBuy: Int) {
        val bundle = Bundle()
        // The location is the BuyFlow constant's name lowercased with the default locale.
        // purchaseCompleted builds the same value, so both events can be matched on it.
        val location = flow.name.lowercase(Locale.getDefault())
        bundle.putString(Param.BUY_VIEW_LOCATION, location)
        bundle.putInt(Param.CREDITS_TO_BUY, creditsToBuy)
        firebaseAnalytics.logEvent(Event.TAP_BUY_CREDITS, bundle)
    }

    override fun purchaseCompleted(flow: BuyFlow, creditsPack: CreditsPack, result: BuyResult) {
        val bundle = Bundle()
        val location = flow.name.lowercase(Locale.getDefault())
        bundle.putString(Param.BUY_VIEW_LOCATION, location)
        // The pack's credit count goes under the same CREDITS_TO_BUY key that buyCreditsClicked
        // uses for its requested amount.
        bundle.putInt(Param.CREDITS_TO_BUY, creditsPack.creditsCount)
        // Every result is logged here, not just DONE, as the result's toString() lowercased.
        val resultText = result.toString().lowercase(Locale.getDefault())
        bundle.putString(Param.RESULT, resultText)
        firebaseAnalytics.logEvent(Event.PURCHASE_COMPLETED, bundle)
    }

    override fun invalidCurrencyCode() {
        // The event has no parameters; only the fact that it happened is recorded.
        firebaseAnalytics.logEvent(Event.GOT_INVALID_CURRENCY_CODE, Bundle())
    }

    override fun playMarketUnavailable(errorCode: Int) {
        val bundle = Bundle()
        bundle.putInt(Param.PLAY_MARKET_ERROR_CODE, errorCode)
        firebaseAnalytics.logEvent(Event.PLAY_MARKET_UNAVAILABLE, bundle)
    }

    override fun showedRateDialog(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
        rateUsEvent(Event.SHOWED_RATE_DIALOG, rateUsDialogParams, publicId, experimentName)
    }

    override fun clickedLaterButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
        rateUsEvent(Event.CLICKED_LATER_BUTTON, rateUsDialogParams, publicId, experimentName)
    }

    override fun clickedNoThanksButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
        rateUsEvent(Event.CLICKED_NO_THANKS_BUTTON, rateUsDialogParams, publicId, experimentName)
    }

    override fun clickedRateNowButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
        rateUsEvent(Event.CLICKED_RATE_NOW_BUTTON, rateUsDialogParams, publicId, experimentName)
    }

    override fun rateUsDialogCanceled(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
        rateUsEvent(Event.RATE_US_DIALOG_CANCELED, rateUsDialogParams, publicId, experimentName)
    }

    /**
     * Shared by all rate-us callbacks, so they differ only in the event name. Each one logs the
     * same six parameters, taken from the dialog params plus the public id and experiment name.
     */
    private fun rateUsEvent(eventName: String, rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
        val bundle = Bundle()
        bundle.putString(Param.RATE_US_TITLE, rateUsDialogParams.title)
        // Only the message passes through ellipsize with MAX_PROPERTY_LENGTH; the title is stored
        // as given.
        bundle.putString(Param.RATE_US_MESSAGE, rateUsDialogParams.message.ellipsize(MAX_PROPERTY_LENGTH))
        bundle.putFloat(Param.RATE_US_NOW_TEXT_SIZE, rateUsDialogParams.rateNowTextSize)
        bundle.putInt(Param.RATE_US_NOW_TYPEFACE, rateUsDialogParams.rateNowTextTypeface)
        bundle.putString(Param.RATE_US_PUBLIC_ID, publicId)
        bundle.putString(Param.RATE_US_EXPERIMENT_NAME, experimentName)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    private fun documentSourceToString(documentSource: DocumentSource): String {
        // The when is used as a return value, so it must cover every DocumentSource. Adding a
        // constant without a label here stops compilation. CAMERA is logged as "photo" rather than
        // its own name.
        return when (documentSource) {
            DocumentSource.COVER_PAGE -> "cover"
            DocumentSource.GALLERY -> "gallery"
            DocumentSource.CAMERA -> "photo"
            DocumentSource.FILES -> "files"
            DocumentSource.GOOGLE_DRIVE -> "google drive"
            DocumentSource.ANOTHER_APP -> "another app"
            DocumentSource.SHARE -> "share"
            DocumentSource.DEMO -> "demo"
        }
    }

    /**
     * These are the event names passed to logEvent. Changing one starts a separate event series in
     * Firebase.
     */
    class Event {
        companion object {
            const val APP_LAUNCHED = "App_launched"
            const val TAP_ADD_DOCUMENT = "Tap_add_document"
            const val DOCUMENT_IMPORTED = "Document_imported"
            const val DOCUMENT_PROCESSED = "Document_processed"
            const val TAP_SEND_FAX = "Tap_send_fax"
            const val VIEW_CONFIRMATION = "View_confirmation"
            const val CONFIRMED_TO_SEND = "Confirmed_to_send"
            const val OPEN_PREVIEW = "Open_preview"
            const val TAP_BUY_CREDITS = "Tap_buy_credits"
            const val PURCHASE_COMPLETED = "Purchase_completed"
            const val GOT_INVALID_CURRENCY_CODE = "Got_invalid_currency_code"
            const val PLAY_MARKET_UNAVAILABLE = "Play_market_unavailable"
            const val SHOWED_RATE_DIALOG = "Showed_rate_dialog"
            const val CLICKED_LATER_BUTTON = "Clicked_later_button"
            const val CLICKED_NO_THANKS_BUTTON = "Clicked_no_thanks_button"
            const val CLICKED_RATE_NOW_BUTTON = "Clicked_rate_now_button"
            const val RATE_US_DIALOG_CANCELED = "Rate_us_dialog_canceled"
        }
    }

    /**
     * Bundle keys shared across events. The rate-us keys are lowercase while the others are
     * capitalised, so both spellings must stay as they are for existing reports to match.
     */
    class Param {
        companion object {
            const val FIRST_TIME = "First_time"
            const val REACTIVATED = "Reactivated"

            const val IMPORT_TYPE = "Import_type"
            const val DOCUMENT_TYPE = "Document_type"
            const val PAGES_COUNT = "Pages_count"
            const val SIZE_IN_BYTES = "Size_in_bytes"

            const val COUNTRY_CODE = "Country_code"
            const val COUNTRY_PREFIX = "Country_prefix"
            const val DOCUMENTS_COUNT = "Documents_count"
            const val NUMBER_FROM_ADDRESS_BOOK = "Number_from_address_book"

            const val BALANCE = "Balance"
            const val RATE_PER_PAGE = "Rate_per_page"
            const val SEND_PRICE = "Send_price"
            const val SHOULD_BUY_CREDITS = "Should_buy_credits"

            const val BUY_VIEW_LOCATION = "Buy_view_location"
            const val CREDITS_TO_BUY = "Credits_to_buy"
            const val RESULT = "Result"

            const val PLAY_MARKET_ERROR_CODE = "Play_market_error_code"

            const val RATE_US_TITLE = "title"
            const val RATE_US_MESSAGE = "message"
            const val RATE_US_NOW_TEXT_SIZE = "rate_now_text_size"
            const val RATE_US_NOW_TYPEFACE = "rate_now_typeface"
            const val RATE_US_PUBLIC_ID = "rate_us_public_id"
            const val RATE_US_EXPERIMENT_NAME = "rate_us_experiment_name"
        }
    }

    companion object {
        /**
         * The character limit handed to ellipsize for the rate-us message.
         */
        private const val MAX_PROPERTY_LENGTH = 100
    }
}
