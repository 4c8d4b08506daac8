/*
 * Opens MainActivity against a fresh FaxServer and taps the account-info buttons: account history,
 * account deletion and the FAQ. click idles the main looper after each tap, so posted work has run
 * before the test reads the latest dialog or the router. Effects on the server are awaited with
 * idleUntil.
 */
package biz.welrodor.app

import android.os.Looper
import android.content.DialogInterface
import android.widget.EditText
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.ui.faq.FaqScreen
import biz.welrodor.app.ui.main.MainActivity
import faxserver.FaxServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InfoTest {

    private lateinit var server: FaxServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = startServer()
        activity = startActivity()
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The newest dialog, cast to AlertDialog. The cast throws if some other kind of dialog was
     * shown last.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    @Test
    fun theAccountHistoryGoesToTheEmailGiven() {
        val accountId = koin<DeviceGateway>().cachedAccountInfo!!.accountId
        click(R.id.getAccountHistoryButton)
        dialog().findViewById<EditText>(R.id.emailEditTextView)!!.setText("me@example.com")
        // Sending the history, after which the server should record the address for this account.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The account's list of history emails must hold exactly this one address.
        assertTrue(idleUntil { server.account(accountId).historyEmails == listOf("me@example.com") })
    }

    @Test
    fun aMalformedEmailCanNotBeSent() {
        click(R.id.getAccountHistoryButton)
        val send = dialog().getButton(DialogInterface.BUTTON_POSITIVE)
        // The send button stays disabled while the field is empty, and also for an address with no
        // dot after the @.
        assertFalse(send.isEnabled)
        dialog().findViewById<EditText>(R.id.emailEditTextView)!!.setText("me@example")
        assertFalse(send.isEnabled)
    }

    @Test
    fun deletingTheAccountDeletesItOnTheServerAndClosesTheApp() {
        val accountId = koin<DeviceGateway>().cachedAccountInfo!!.accountId
        click(R.id.deleteAccountButton)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Deletion is done only when the server lists the account as deleted and the activity is
        // finishing.
        assertTrue(idleUntil { accountId in server.deletedAccounts && activity.isFinishing })
    }

    @Test
    fun aNavigationMessageOfAPresentationModelOpensItsScreen() {
        click(R.id.faqButton)

        // The FAQ button must leave FaqScreen on top of the backstack.
        assertEquals(FaqScreen::class.java, activity.router.backstack.last().controller().javaClass)
    }
}
