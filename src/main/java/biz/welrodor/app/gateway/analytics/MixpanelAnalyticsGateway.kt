/*
 * Translates app events reported through AnalyticsGateway into Mixpanel tracking calls. Each
 * override builds a fresh JSONObject, fills it under keys from Param, and sends it with
 * mixpanel.track under a name from Event. The five rate-us handlers share one private builder, and
 * document sources become fixed labels through one mapping. The class holds no state besides the
 * injected MixpanelAPI, so its methods can be called in any order.
 */
package biz.welrodor.app.gateway.analytics

import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyFlow
import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyResult
import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.rate.RateUsDialogParams
import biz.welrodor.app.extension.ellipsize
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * Every event goes through the single MixpanelAPI passed in here. No properties object is reused
 * between calls.
 */
class MixpanelAnalyticsGateway(
    private val mixpanel: MixpanelAPI
) : AnalyticsGateway {

    override fun launched(firstTime: Boolean, reactivated: Boolean) {
        val properties = JSONObject()
        properties.put(Param.FIRST_TIME, firstTime)
        properties.put(Param.REACTIVATED, reactivated)
        mixpanel.track(Event.APP_LAUNCHED, properties)
    }

    override fun addDocumentClicked(documentSource: DocumentSource) {
        val properties = JSONObject()
        // The source enum is sent as a label from documentSourceToString, not as its Kotlin name.
        properties.put(Param.IMPORT_TYPE, documentSourceToString(documentSource))
        mixpanel.track(Event.TAP_ADD_DOCUMENT, properties)
    }

    override fun documentImported(extension: String, documentSource: DocumentSource) {
        val properties = JSONObject()
        // The extension string is recorded exactly as the caller passes it, with no normalisation
        // of case or leading dot.
        properties.put(Param.DOCUMENT_TYPE, extension)
        properties.put(Param.IMPORT_TYPE, documentSourceToString(documentSource))
        mixpanel.track(Event.DOCUMENT_IMPORTED, properties)
    }

    override fun documentProcessed(extension: String, pagesCount: Int, size: Long) {
        val properties = JSONObject()
        properties.put(Param.DOCUMENT_TYPE, extension)
        properties.put(Param.PAGES_COUNT, pagesCount)
        // The size is stored as a Long number of bytes, so files over Int range are still recorded
        // exactly.
        properties.put(Param.SIZE_IN_BYTES, size)
        mixpanel.track(Event.DOCUMENT_PROCESSED, properties)
    }

    override fun sendFaxClicked(
        country: Country,
        pagesCount: Int,
        documentsCount: Int,
        numberFromAddressBook: Boolean
    ) {
        val properties = JSONObject()
        // Drops the first character of phoneCode and parses the rest as an Int, so "+44" becomes
        // 44. phoneCode must be one leading character followed only by digits, otherwise substring
        // or toInt throws and no event is sent. This numeric value goes under COUNTRY_CODE, while
        // country.code goes under COUNTRY_PREFIX.
        properties.put(Param.COUNTRY_CODE, country.phoneCode.substring(1).toInt())
        properties.put(Param.COUNTRY_PREFIX, country.code)
        properties.put(Param.PAGES_COUNT, pagesCount)
        properties.put(Param.DOCUMENTS_COUNT, documentsCount)
        properties.put(Param.NUMBER_FROM_ADDRESS_BOOK, numberFromAddressBook)
        mixpanel.track(Event.TAP_SEND_FAX, properties)
    }

    override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) {
        val properties = JSONObject()
        // Strict comparison: balance 5 with sendPrice 5 gives false, and balance 4 gives true.
        // Only this derived flag is added; the raw values are logged too.
        val shouldBuyCredits = balance < sendPrice
        properties.put(Param.BALANCE, balance)
        properties.put(Param.SEND_PRICE, sendPrice)
        properties.put(Param.RATE_PER_PAGE, ratePerPage)
        properties.put(Param.SHOULD_BUY_CREDITS, shouldBuyCredits)
        mixpanel.track(Event.VIEW_CONFIRMATION, properties)
    }

    /**
     * The parameter order (balance, ratePerPage, sendPrice) differs from confirmationScreenOpened,
     * so callers must match it. Here the two Ints are easy to swap without a compile error.
     */
    override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) {
        val properties = JSONObject()
        properties.put(Param.BALANCE, balance)
        properties.put(Param.RATE_PER_PAGE, ratePerPage)
        properties.put(Param.SEND_PRICE, sendPrice)
        mixpanel.track(Event.CONFIRMED_TO_SEND, properties)
    }

    override fun openPreviewClicked(pagesCount: Int, documentsCount: Int) {
        val properties = JSONObject()
        properties.put(Param.PAGES_COUNT, pagesCount)
        properties.put(Param.DOCUMENTS_COUNT, documentsCount)
        mixpanel.track(Event.OPEN_PREVIEW, properties)
    }

    override fun buyCreditsClicked(flow: AnalyticsGateway.BuyFlow, creditsToBuy: Int) {
        val properties = JSONObject()
        // The enum constant name is lowercased with Kotlin's locale-independent lowercase().
        // Renaming a BuyFlow constant therefore changes the recorded value.
        properties.put(Param.BUY_VIEW_LOCATION, flow.name.lowercase())
        properties.put(Param.CREDITS_TO_BUY, creditsToBuy)
        mixpanel.track(Event.TAP_BUY_CREDITS, properties)
    }

    override fun purchaseCompleted(flow: AnalyticsGateway.BuyFlow, creditsPack: CreditsPack, result: AnalyticsGateway.BuyResult) {
        val properties = JSONObject()
        properties.put(Param.BUY_VIEW_LOCATION, flow.name.lowercase())
        // The credit count comes from the pack itself, not from a separate argument as in
        // buyCreditsClicked.
        properties.put(Param.CREDITS_TO_BUY, creditsPack.creditsCount)
        // Uses toString() rather than name, so the value is whatever BuyResult's toString returns,
        // lowercased.
        properties.put(Param.RESULT, result.toString().lowercase())
        mixpanel.track(Event.PURCHASE_COMPLETED, properties)
    }

    /**
     * Sent with an empty properties object: only the event name is recorded.
     */
    override fun invalidCurrencyCode() {
        val properties = JSONObject()
        mixpanel.track(Event.GOT_INVALID_CURRENCY_CODE, properties)
    }

    override fun playMarketUnavailable(errorCode: Int) {
        val properties = JSONObject()
        properties.put(Param.PLAY_MARKET_ERROR_CODE, errorCode)
        mixpanel.track(Event.PLAY_MARKET_UNAVAILABLE, properties)
    }

    /**
     * All five rate-us handlers differ only in the event name passed to rateUsEvent.
     */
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
     * Builds the shared property set for every rate-us event. The title, text size, typeface,
     * public id and experiment name are passed through unchanged.
     */
    private fun rateUsEvent(eventName: String, rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
        val properties = JSONObject()
        properties.put(Param.RATE_US_TITLE, rateUsDialogParams.title)
        // Only the message is shortened with ellipsize to MAX_PROPERTY_LENGTH characters; the
        // title is sent at full length.
        properties.put(Param.RATE_US_MESSAGE, rateUsDialogParams.message.ellipsize(MAX_PROPERTY_LENGTH))
        properties.put(Param.RATE_US_NOW_TEXT_SIZE, rateUsDialogParams.rateNowTextSize)
        properties.put(Param.RATE_US_NOW_TYPEFACE, rateUsDialogParams.rateNowTextTypeface)
        properties.put(Param.RATE_US_PUBLIC_ID, publicId)
        properties.put(Param.RATE_US_EXPERIMENT_NAME, experimentName)
        mixpanel.track(eventName, properties)
    }

    /**
     * The when has no else branch, so it must stay exhaustive. If a DocumentSource value is added
     * without a label here, the code stops compiling. Some labels differ from the enum name, such
     * as CAMERA giving "photo".
     */
    private fun documentSourceToString(documentSource: DocumentSource): String =
        when (documentSource) {
            DocumentSource.COVER_PAGE -> "cover"
            DocumentSource.GALLERY -> "gallery"
            DocumentSource.CAMERA -> "photo"
            DocumentSource.FILES -> "files"
            DocumentSource.ANOTHER_APP -> "another app"
            DocumentSource.GOOGLE_DRIVE -> "google drive"
            DocumentSource.SHARE -> "share"
            DocumentSource.DEMO -> "demo"
        }

    /**
     * These strings are the event names sent to Mixpanel. Editing one records later events under a
     * new name instead of the old one.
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
     * Property keys sent with events. The rate-us keys are lower case, unlike the capitalised keys
     * above, so they appear as separate keys.
     */
    class Param {
        companion object {
            const val FIRST_TIME = "First_time"
            const val REACTIVATED = "Reactivated"

            const val IMPORT_TYPE = "Import_type"
            const val DOCUMENT_TYPE = "Document_type"
            const val PAGES_COUNT = "Pages_count"
            const val SIZE_IN_BYTES = "Size_in_bytes"
            const val DOCUMENTS_COUNT = "Documents_count"
            const val COUNTRY_PREFIX = "Country_prefix"
            const val COUNTRY_CODE = "Country_code"
            const val NUMBER_FROM_ADDRESS_BOOK = "Number_from_address_book"

            const val BALANCE = "Balance"
            const val SEND_PRICE = "Send_price"
            const val RATE_PER_PAGE = "Rate_per_page"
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
         * Length limit passed to ellipsize for the rate-us message property.
         */
        private const val MAX_PROPERTY_LENGTH = 100
    }
}
