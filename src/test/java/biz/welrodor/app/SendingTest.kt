/*
 * Covers sending a confirmed fax to the FaxServer: charging the balance, the paywall when credits
 * fall short, retrying a failed send, and keeping a failed state through a rotation. setUp loads a
 * BillingGateway override into Koin and only then builds the activity. The helpers build on each
 * other. sendTwoPageFax shares a PDF and taps send, and confirmTwoPageFax adds sendNow on the
 * confirmation. confirmTwoPageFaxThatFailsOnce first sets the balance and one failing send. The
 * outcome is read from the visible buttons of the SendingFaxModalDialog found in
 * supportFragmentManager.
 */
package biz.welrodor.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import billing.BillingGateway
import billing.model.Purchase
import biz.welrodor.app.billing.BillingClientConnectorImpl
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.ui.confirmation.ConfirmationScreen
import biz.welrodor.app.ui.main.MainActivity
import biz.welrodor.app.ui.purchase.MainFlowPurchaseScreen
import biz.welrodor.app.ui.sending.SendingFaxModalDialog
import faxserver.FaxServer
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SendingTest {

    private lateinit var server: FaxServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Looks up the server account by the cached id on every use, so balance reads and writes act
     * on server state.
     */
    private val account get() = server.account(koin<DeviceGateway>().cachedAccountInfo!!.accountId)

    @Before
    fun setUp() {
        server = startServer()
        // The Play Store, absent under Robolectric, acknowledges the purchases it reports.
        loadKoinModules(module {
            single<BillingGateway> {
                // Forwards every BillingGateway method to the real connector from Koin, except the
                // two overridden here.
                object : BillingGateway by get<BillingClientConnectorImpl>() {
                    /**
                     * Reports a reconnection at once and returns each purchase as acknowledged.
                     */
                    override fun reconnectIfNeeded(retryCount: Long) = Single.just(true)
                    override fun acknowledgeNonConsumablePurchase(purchase: Purchase) = Single.just(purchase)
                }
            }
        })
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.shutdown()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A two-page PDF shared to the app, to a US number, sent.
     */
    private fun sendTwoPageFax() {
        // The number is typed before the share arrives, so the send button can become active.
        activity.findViewById<EditText>(R.id.phoneEditText).setText("2015550123")
        val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "two.pdf").apply {
            writeText("%PDF-1.4\n<< /Type /Page >>\n<< /Type /Page >>\n%%EOF")
        }
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf)))
        // The tests treat full opacity of the send button as the sign that it is enabled.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.sendButton).alpha == 1f })
        activity.findViewById<View>(R.id.sendButton).performClick()
    }

    /**
     * The fax above, confirmed.
     */
    private fun confirmTwoPageFax() {
        sendTwoPageFax()
        sendNow()
    }

    /**
     * The fax above, with 10 credits, confirmed; its send fails once.
     */
    private fun confirmTwoPageFaxThatFailsOnce() {
        account.balance = 10
        // Makes the server fail the next send; the retry in aFailedSendIsSentOnTryAgain then
        // succeeds.
        server.failNextSends = 1
        confirmTwoPageFax()
        assertTrue(idleUntil { sendingSheet().findViewById<View>(R.id.tryAgainButton).visibility == View.VISIBLE })
    }

    /**
     * Send now on the confirmation that opens.
     */
    private fun sendNow() {
        assertTrue(idleUntil { activity.router.backstack.last().controller() is ConfirmationScreen })
        // The confirm button sits inside a row of the confirmation list, so the list must be laid
        // out before the button can be found.
        val items = activity.router.backstack.last().controller().view!!.findViewById<RecyclerView>(R.id.confirmationRecyclerView)
        items.measure(0, 0)
        items.layout(0, 0, 1000, 2000)
        items.findViewById<View>(R.id.confirmAndSendButton).performClick()
        idle()
    }

    /**
     * Returns null when the list is not in the layout; otherwise returns each row's recipient
     * text.
     */
    private fun sentRecipients() = activity.findViewById<RecyclerView?>(R.id.lanreRoRecyclerView)?.let { list ->
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.recipientText).text.toString() }
    }

    private fun sendingSheet() =
        (activity.supportFragmentManager.fragments.single { it is SendingFaxModalDialog } as SendingFaxModalDialog).dialog!!

    @Test
    fun aTwoPageFaxIsSentAndChargedToTheBalance() {
        account.balance = 10
        confirmTwoPageFax()

        assertTrue(idleUntil { sendingSheet().findViewById<View>(R.id.okButton).visibility == View.VISIBLE })
        // The balance goes from 10 to 8 for two pages.
        assertEquals(8, account.balance)
        assertEquals("SENDING", server.faxes.values.single().status)

        sendingSheet().findViewById<View>(R.id.okButton).performClick()
        // The sent list shows the number in formatted form.
        assertTrue(idleUntil { sentRecipients() == listOf("+1 201-555-0123") })
    }

    @Test
    fun aShortBalanceOpensThePaywallWithThePagesCostAndBalanceWhereASubscriptionSendsTheFax() {
        // One credit against 3 per page for 2 pages, which costs 6, so sending opens the paywall.
        account.balance = 1
        server.ratePerPage = 3
        sendTwoPageFax()

        assertTrue(idleUntil { activity.router.backstack.last().controller() is MainFlowPurchaseScreen })
        val paywall = activity.router.backstack.last().controller().view!!
        assertTrue(idleUntil { paywall.findViewById<TextView>(R.id.balanceText).text.toString() == "1" })
        assertEquals(activity.resources.getQuantityString(R.plurals.confirmation_pages_count, 2, 2), paywall.findViewById<TextView>(R.id.pagesCountLabel).text.toString())
        assertEquals("6", paywall.findViewById<TextView>(R.id.costText).text.toString())
        // The paywall has charged nothing and sent nothing.
        assertEquals(1, account.balance)
        assertTrue(server.faxes.values.none { it.status == "SENDING" })

        // Records on the server the payment that the next line reports under token-1.
        server.store.pay("token-1", "biz.welrodor.android.sub.unlimited.monthly")
        playStoreReportsPurchase("biz.welrodor.android.sub.unlimited.monthly", "token-1")
        // After the purchase the confirmation comes back, and sendNow confirms it.
        sendNow()

        assertTrue(idleUntil { sendingSheet().findViewById<View>(R.id.okButton).visibility == View.VISIBLE })
        assertEquals("SENDING", server.faxes.values.single().status)
        // The balance stays at 1, so the subscription sent the fax without using credits.
        assertEquals(1, account.balance)
    }

    @Test
    fun aFailedSendIsSentOnTryAgain() {
        confirmTwoPageFaxThatFailsOnce()
        sendingSheet().findViewById<View>(R.id.tryAgainButton).performClick()
        assertTrue(idleUntil { sendingSheet().findViewById<View>(R.id.okButton).visibility == View.VISIBLE })
        // The retry leaves 8, so two send attempts are charged only once.
        assertEquals(8, account.balance)
    }

    @Test
    fun aFailedSendStaysFailedThroughARotationAndItsBackArrowClosesTheConfirmation() {
        confirmTwoPageFaxThatFailsOnce()

        // After the rebuild the sheet must come back still showing try again.
        controller.recreate()
        assertTrue(idleUntil { sendingSheet().findViewById<View>(R.id.tryAgainButton).visibility == View.VISIBLE })
        // The toolbar's navigation button is its only ImageButton child.
        val toolbar = sendingSheet().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()

        assertTrue(idleUntil { activity.router.backstack.last().controller() !is ConfirmationScreen })
        // The balance is back at 10, so the failed fax leaves no charge, and the sheet is gone.
        assertEquals(10, account.balance)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SendingFaxModalDialog })
    }
}
