/*
 * Shows one sent fax, chosen by id, as a card. The id goes from the args Bundle to the
 * presentation model through Koin. The model's fax state is bound to showFax, which sets every
 * view of the layout again on each emission. The toolbar's back arrow feeds the model's
 * backAction.
 */
package biz.welrodor.app.ui.sent_fax_card

import android.os.Bundle
import android.view.View
import android.widget.TextView
import biz.welrodor.app.R
import biz.welrodor.app.data.FaxStatus
import biz.welrodor.app.extension.visible
import biz.welrodor.app.network.dto.FaxesErrorCode
import biz.welrodor.app.system.ResourceHelper
import biz.welrodor.app.ui.common.Screen
import com.google.android.material.appbar.MaterialToolbar
import faxes.SentFax
import java.text.DateFormat
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * The card of a sent fax: its recipient, status and pages, when it was sent and delivered, and why
 * it was not delivered.
 */
class SolriVikCardScreen(args: Bundle) : Screen<SolriVikCardScreenPm>(args) {

    /**
     * Builds the args Bundle from the id; providePresentationModel reads it back under the same
     * key.
     */
    constructor(faxId: Int) : this(Bundle().apply { putInt(ARG_FAX_ID, faxId) })

    private val resourceHelper: ResourceHelper = KoinJavaComponent.get(ResourceHelper::class.java)

    override val screenLayout: Int = R.layout.screen_sent_fax_card

    /**
     * Bundle.getInt yields 0 when the key is missing, so a screen built without the id asks for
     * fax 0.
     */
    override fun providePresentationModel(): SolriVikCardScreenPm =
        KoinJavaComponent.get(SolriVikCardScreenPm::class.java, null) { parametersOf(args.getInt(ARG_FAX_ID)) }

    override fun onInitView(view: View, savedViewState: Bundle?) {
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            Unit passTo presentationModel.backAction
        }
    }

    override fun onBindPresentationModel(view: View, pm: SolriVikCardScreenPm) {
        super.onBindPresentationModel(view, pm)
        pm.fax bindTo { showFax(view, it) }
    }

    private fun showFax(view: View, fax: SentFax) {
        // Short date and time in the locale from resourceHelper, made anew on each redraw.
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, resourceHelper.locale)
        view.findViewById<TextView>(R.id.recipientName).apply {
            text = fax.name
            // The name row is hidden when no contact name is known.
            visible(fax.name != null)
        }
        view.findViewById<TextView>(R.id.recipientPhone).text = fax.phoneNumber
        // Any status other than delivered or faulted reads as still sending.
        view.findViewById<TextView>(R.id.statusText).setText(
            when (fax.status) {
                FaxStatus.DELIVERED -> R.string.fax_card_status_delivered
                FaxStatus.FAULTED -> R.string.fax_card_status_not_delivered
                else -> R.string.fax_card_status_sending
            }
        )
        // The count both picks the plural form and fills in the number, e.g. "1" or "3" pages.
        view.findViewById<TextView>(R.id.pagesContent).text =
            view.resources.getQuantityString(R.plurals.fax_card_pages, fax.pagesCount, fax.pagesCount)
        // A null time leaves the text empty, but the sent row stays shown.
        view.findViewById<TextView>(R.id.sentTimeContent).text = fax.sentTime?.let { dateFormat.format(it) }
        view.findViewById<TextView>(R.id.deliveryTimeContent).text = fax.deliveredTime?.let { dateFormat.format(it) }
        // The delivery title and its value show only once a delivery time exists.
        view.findViewById<View>(R.id.deliveryTimeTitle).visible(fax.deliveredTime != null)
        view.findViewById<View>(R.id.deliveryTimeContent).visible(fax.deliveredTime != null)
        // The error code's own text where the app has one, else the server's description.
        view.findViewById<TextView>(R.id.errorText).apply {
            // The code Other counts as no code. With neither a code nor a server message, the
            // generic send_fax_error string is shown.
            text = fax.errorCode?.takeIf { it != FaxesErrorCode.Other }?.let { resourceHelper.getString(it.description) }
                ?: fax.errorMessage
                ?: resourceHelper.getString(R.string.send_fax_error)
            // The error text is set for every fax but shown only for a faulted one.
            visible(fax.status == FaxStatus.FAULTED)
        }
    }

    private companion object {
        const val ARG_FAX_ID = "fax_id"
    }
}
