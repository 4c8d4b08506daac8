/*
 * Presentation model for a cover page form with sender, contacts and message fields. On create it
 * fills the fields from the interactor's stored cover page. It then links each of the sender and
 * contacts texts to its clear-icon visibility (shown while the text is non-empty), and makes the
 * matching clear clicks empty that field. Done clicks save the three current texts through the
 * interactor and then send a navigation message to the new fax screen. Every subscription is
 * released on destroy.
 */
package biz.welrodor.app.ui.coverpage

import biz.welrodor.app.interactors.cover_page.CoverPageInteractor
import biz.welrodor.app.navigation.OpenNewFaxScreen
import biz.welrodor.app.ui.common.ScreenPm

import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl

class CoverPagePm(private val coverPageInteractor: CoverPageInteractor) : ScreenPm() {

    val fromEditText = inputControl()
    val contactsEditText = inputControl()
    val messageEditText = inputControl()

    val fromClearButtonVisibility = state(false)
    val contactsClearButtonVisibility = state(false)

    val fromClearButtonClicks = action<Unit>()
    val contactsClearButtonClicks = action<Unit>()

    val doneButtonClicks = action<Unit>()

    private fun clearButtonHandler() {
        val fromVisibilitySub = fromEditText.text.observable
            .map { it.isNotEmpty() }
            .subscribe(fromClearButtonVisibility.consumer)
        untilDestroy(fromVisibilitySub)

        val contactsVisibilitySub = contactsEditText.text.observable
            .map { it.isNotEmpty() }
            .subscribe(contactsClearButtonVisibility.consumer)
        untilDestroy(contactsVisibilitySub)

        val fromClearSub = fromClearButtonClicks.observable.subscribe {
            fromEditText.text accept EMPTY_TEXT
        }
        untilDestroy(fromClearSub)

        val contactsClearSub = contactsClearButtonClicks.observable.subscribe {
            contactsEditText.text accept EMPTY_TEXT
        }
        untilDestroy(contactsClearSub)
    }

    private fun doneButtonHandler() {
        // retry resubscribes if saveCoverPage throws, so a failed save drops only that click and
        // later done clicks still work; navigation is sent only after a save returns without
        // error.
        val doneSub = doneButtonClicks.observable
            .doOnNext {
                coverPageInteractor.saveCoverPage(
                    fromEditText.text.value,
                    contactsEditText.text.value,
                    messageEditText.text.value
                )
            }.retry()
            .subscribe { sendNavigationMessage(OpenNewFaxScreen()) }
        untilDestroy(doneSub)
    }

    private fun populateRecipientsData() {
        val coverPage = coverPageInteractor.coverPage
        fromEditText.text accept coverPage.from.orEmpty()
        contactsEditText.text accept coverPage.contact.orEmpty()
        messageEditText.text accept coverPage.comment.orEmpty()
    }

    override fun onCreate() {
        super.onCreate()
        // The fields are filled before the handlers subscribe, so the visibility streams start
        // from the loaded values rather than from empty text.
        populateRecipientsData()
        clearButtonHandler()
        doneButtonHandler()
    }

    companion object {
        const val EMPTY_TEXT = ""
    }
}
