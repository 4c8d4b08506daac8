/*
 * Robolectric tests that drive MainActivity's sent-faxes tab against the in-memory FaxServer. Each
 * test seeds faxes on the server with fax(), usually before start() builds the activity, then
 * polls the list through rows() and placeholderMessage() until the expected state appears. setUp
 * must run first, since fax() files each fax under the account id it reads. Every test has to call
 * start(), because tearDown reads the lateinit controller. tearDown also stops Koin, so the next
 * test's application can start it again.
 */
package biz.welrodor.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resend.ContactsToResend
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.interactors.document.ResendInteractor
import biz.welrodor.app.system_helpers.NotificationsHelper
import biz.welrodor.app.ui.main.MainActivity
import biz.welrodor.app.ui.main.PrimaryScreen
import biz.welrodor.app.ui.placeholder.PlaceholderView
import biz.welrodor.app.ui.sent_fax_card.SolriVikCardScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import faxserver.Fax
import faxserver.FaxServer
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall h960dp screen matters because RecyclerView's childCount counts only the rows it has
 * laid out. On a short screen, some seeded faxes might not be children at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h960dp")
class SentFaxesTest {

    private lateinit var server: FaxServer
    private lateinit var accountId: String
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * This getter reads the controller each time, so it only works after start().
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = startServer()
        // The !! requires the device gateway to hold account info already. The server's history
        // lists only faxes whose accountId matches the caller, so seeded faxes must carry this id.
        accountId = koin<DeviceGateway>().cachedAccountInfo!!.accountId
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.shutdown()
        stopKoin()
    }

    private fun fax(id: Int, number: String, status: String) {
        // Each fax has 2 pages at rate 1. sentTime is set because the server's history skips faxes
        // without one. Only DELIVERED faxes get a deliveredTime.
        server.faxes[id] = Fax(id, accountId, number, 2, 1).also {
            it.status = status
            it.sentTime = Date()
            if (status == "DELIVERED") it.deliveredTime = Date()
        }
    }

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun rows(): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.lanreRoRecyclerView)
        // A hidden list, for example while the placeholder shows, counts as no rows instead of
        // returning stale children.
        return if (list.visibility != View.VISIBLE) emptyList() else (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun recipients() = rows().map { it.findViewById<TextView>(R.id.recipientText).text.toString() }

    /**
     * single() throws when no row, or more than one row, shows this recipient.
     */
    private fun row(recipient: String) = rows().single { it.findViewById<TextView>(R.id.recipientText).text == recipient }

    /**
     * This gives null while the placeholder is hidden, so a poll on it keeps waiting.
     */
    private fun placeholderMessage() = activity.findViewById<PlaceholderView>(R.id.placeholderView)
        .takeIf { it.visibility == View.VISIBLE }?.findViewById<TextView>(R.id.message)?.text?.toString()

    @Test
    fun theTabListsTheSentFaxesAndSearchAndAStatusFilterNarrowIt() {
        fax(101, "+15551230001", "DELIVERED")
        fax(102, "+15551230002", "FAULTED")
        fax(103, "+15551230003", "REQUESTED_SENDING")
        start()

        assertTrue(idleUntil { recipients().size == 3 })
        // The number +15551230002 is shown formatted as "+1 555-123-0002", and the FAULTED status
        // reads "Not delivered".
        assertEquals("Not delivered", row("+1 555-123-0002").findViewById<TextView>(R.id.statusText).text)

        activity.findViewById<View>(R.id.searchButton).performClick()
        // Search matches part of the number: "0003" keeps only +15551230003.
        activity.findViewById<TextView>(R.id.searchQuery).text = "0003"
        assertTrue(idleUntil { recipients() == listOf("+1 555-123-0003") })
        activity.findViewById<View>(R.id.clearButton).performClick()
        assertTrue(idleUntil { recipients().size == 3 })

        activity.findViewById<View>(R.id.filterButton).performClick()
        // The filter opens in a bottom sheet. The test waits until that sheet is the latest dialog
        // before clicking an option in it.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.filterNotDelivered).performClick()
        assertTrue(idleUntil { recipients() == listOf("+1 555-123-0002") })
        // The chip names the active filter.
        assertEquals("Not delivered", activity.findViewById<Chip>(R.id.chip).text)
    }

    @Test
    fun anEmptyHistoryShowsThatNoFaxWasSent() {
        start()

        assertTrue(idleUntil { placeholderMessage() == activity.getString(R.string.sent_faxes_no_data) })
    }

    @Test
    fun aServerErrorShowsTheErrorAndTryAgainLoadsTheList() {
        fax(101, "+15551230001", "DELIVERED")
        // Only the first history call answers 500. The first load fails with the no-connection
        // placeholder, and the repeat button's reload then succeeds.
        server.failNextHistories = 1
        start()

        assertTrue(idleUntil { placeholderMessage() == activity.getString(R.string.placeholder_view_no_internet_connection) })
        activity.findViewById<View>(R.id.repeatButton).performClick()
        assertTrue(idleUntil { recipients() == listOf("+1 555-123-0001") })
    }

    @Test
    fun aTapOnAFaxOpensItsCard() {
        fax(102, "+15551230002", "FAULTED")
        start()
        assertTrue(idleUntil { recipients().size == 1 })

        row("+1 555-123-0002").performClick()

        // The card is pushed on top of the router's backstack. For a FAULTED fax, its error text
        // is send_fax_error.
        assertTrue(idleUntil {
            (activity.router.backstack.last().controller() as? SolriVikCardScreen)?.view
                ?.findViewById<TextView>(R.id.errorText)?.text == activity.getString(R.string.send_fax_error)
        })
    }

    @Test
    fun resendPassesTheFaxRecipientOn() {
        fax(101, "+15551230001", "DELIVERED")
        start()
        assertTrue(idleUntil { recipients().size == 1 })
        // The test subscribes before the click so that the emission is not missed. awaitDone then
        // waits for a value.
        val contacts = koin<ResendInteractor>().observeContacts().test()

        row("+1 555-123-0001").findViewById<View>(R.id.resend).performClick()

        // The contact carries the raw number, not the formatted one shown in the row.
        assertEquals(listOf(ContactsToResend("+15551230001")), contacts.awaitDone().values())
    }

    @Test
    fun theNotificationIntentOpensTheTabAndLoadsTheHistoryAgain() {
        start()
        // The test leaves the tab for Info. The fax is seeded after start, so it can only appear
        // if the intent reloads the history.
        val primaryScreen = activity.router.backstack.first().controller() as PrimaryScreen
        primaryScreen.selectTab(R.id.menuButtonInfo)
        fax(101, "+15551230001", "DELIVERED")

        controller.newIntent(NotificationsHelper.getIntent(RuntimeEnvironment.getApplication()))

        assertTrue(idleUntil { recipients() == listOf("+1 555-123-0001") })
        // The intent also switches the bottom navigation back to the sent-faxes tab.
        assertEquals(R.id.menuButtonLanreRo, activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }
}
