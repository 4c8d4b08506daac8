/*
 * Implements five analytics interfaces in one class, turning each tracking call into a single
 * FirebaseAnalytics.logEvent under a fixed event name. Calls without details pass a null bundle,
 * and the others build a Bundle whose keys name the details. One instance can therefore be bound
 * to any of the interfaces, and all of their events reach the same FirebaseAnalytics.
 */
package analytics.layers

import analytics.parameters.SendingError
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import trackingevents.NewFaxEvents

/**
 * The analytics layers, sent to Firebase Analytics.
 */
class FirebaseAnalyticsLayers(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsDocumentsLayer,
    NewFaxEvents,
    SendingAnalytics,
    AnalyticsFaxCardLayer,
    AnalyticsSentFaxesLayer {

    override fun trackDocumentsDeleted() = firebaseAnalytics.logEvent("Documents_deleted", null)

    override fun tapCoverPageSettings() = firebaseAnalytics.logEvent("Tap_cover_page_settings", null)

    override fun tapOpenPreview(pagesCount: Int) =
        firebaseAnalytics.logEvent("Tap_show_preview", Bundle().apply { putInt("pages_count", pagesCount) })

    override fun cancelClicked() = firebaseAnalytics.logEvent("Tap_cancel_sending", null)

    /**
     * The step is sent lowercased, so SendingError.UPLOADING is logged as "uploading".
     */
    override fun sendingError(error: SendingError) =
        firebaseAnalytics.logEvent("Sending_error", Bundle().apply { putString("step", error.name.lowercase()) })

    override fun trackFaxCardOpened(params: AnalyticsFaxCardLayer.FaxCardParams) =
        firebaseAnalytics.logEvent("Fax_card_opened", Bundle().apply {
            // Enum names are sent as they are, in capitals, for example DELIVERED.
            putString("status", params.status.name)
            // errorCode may be null, and the bundle then holds a null string under error_code.
            putString("error_code", params.errorCode)
            putInt("pages_count", params.pagesCount)
            putInt("fax_id", params.faxId)
        })

    override fun trackResend(source: AnalyticsFaxCardLayer.ResendSource) =
        firebaseAnalytics.logEvent("Tap_resend_fax", Bundle().apply { putString("source", source.name) })

    override fun trackFilterClick() = firebaseAnalytics.logEvent("Sent_faxes_filter_tapped", null)

    override fun trackFilterPicked(status: AnalyticsSentFaxesLayer.Status) =
        firebaseAnalytics.logEvent("Sent_faxes_filter_picked", Bundle().apply { putString("status", status.name) })

    override fun trackSearchOpened() = firebaseAnalytics.logEvent("Sent_faxes_search_opened", null)
}
