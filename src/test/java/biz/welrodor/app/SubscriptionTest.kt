/*
 * These tests cover the paywall opened from the Info tab and how a store purchase becomes the
 * account's subscription on the FaxServer. A purchase is played out in two steps: server.store.pay
 * marks a token as paid on the server side, and playStoreReportsPurchase broadcasts it to the
 * app's billing clients. The app then sends the receipt to the server, and the tests poll the
 * server's account or the app's database until the result shows. setUp must start the server
 * before any activity, and tearDown stops Koin so that each test starts fresh.
 */
package biz.welrodor.app

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import billing.BillingGateway
import biz.welrodor.app.billing.BillingClientConnectorTestImpl
import biz.welrodor.app.database.PurchasesDao
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.repository.subscription.SubscriptionRepository
import biz.welrodor.app.ui.main.MainActivity
import biz.welrodor.app.ui.purchase.InfoFlowPurchaseScreen
import faxserver.FaxServer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    private lateinit var server: FaxServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    /** Opens the paywall from the Info tab and returns its shown rows' texts. */
    private fun openPaywall(activity: MainActivity): List<String> {
        activity.findViewById<View>(R.id.buySubscriptionButton).performClick()
        // This idle lets the click's navigation run before the backstack is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InfoFlowPurchaseScreen::class.java, activity.router.backstack.last().controller().javaClass)
        val list = activity.findViewById<RecyclerView>(R.id.confirmationRecyclerView)
        // The result is ignored. If the list stays empty for ten seconds, an empty list is
        // returned and the caller's assertion reports it.
        idleUntil { list.childCount > 0 }
        // A row is either a plain TextView, such as the store error, or a plan row. A plan row
        // joins its visible period, savings and price with spaces, so a hidden savings text gives
        // "1 week $9.99".
        return (0 until list.childCount).map { row ->
            (list.getChildAt(row) as? TextView)?.text?.toString()
                ?: listOf(R.id.subscriptionPeriodText, R.id.subscriptionSavingsText, R.id.subscriptionPriceText)
                    .map { list.getChildAt(row).findViewById<TextView>(it) }
                    .filter { it.visibility == View.VISIBLE }
                    .joinToString(" ") { it.text }
        }
    }

    private fun accountId() = koin<DeviceGateway>().cachedAccountInfo!!.accountId

    @Test
    fun thePaywallShowsThePlansOfTheDevicesGroupWithTheirPrices() {
        // This module is loaded before the activity starts, so the paywall's billing gateway has
        // products. The next test leaves it out and gets the store error.
        loadKoinModules(module { single<BillingGateway> { BillingClientConnectorTestImpl() } })

        val rows = openPaywall(startActivity())

        // The device is in the Base group (remote config's default), and the Info flow offers no trial.
        assertEquals(listOf("1 week \$9.99", "1 month \$19.99", "1 year Save 90% \$49.99"), rows)
    }

    @Test
    fun withoutAStoreThePaywallShowsTheStoreError() {
        val rows = openPaywall(startActivity())

        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.buy_credits_google_play_disconnected_error)), rows)
    }

    @Test
    fun aPaidPurchaseBecomesTheAccountsSubscriptionShownInTheInfoTab() {
        openPaywall(startActivity())
        // The token is paid before the report. The server accepts a receipt only when its product
        // id contains ".sub." and the store has the token paid.
        server.store.pay("token-1", "biz.welrodor.android.sub.unlimited.monthly")
        playStoreReportsPurchase("biz.welrodor.android.sub.unlimited.monthly", "token-1")

        assertTrue(idleUntil { server.account(accountId()).subscription.isActive })
        // A fresh activity reads the subscription again. The monthly product shows as "1 month",
        // and the buy button is hidden.
        val reopened = startActivity()
        val frequency = reopened.findViewById<TextView>(R.id.subscriptionFrequency)
        assertTrue(idleUntil { frequency.visibility == View.VISIBLE })
        assertEquals("1 month", frequency.text.toString())
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.buySubscriptionButton).visibility)
    }

    @Test
    fun aReceiptTheServerRefusesGivesNoSubscriptionUntilTheStoreHasItPaid() {
        startActivity()
        playStoreReportsPurchase("biz.welrodor.android.sub.unlimited.weekly", "token-2")

        // The purchase is kept, and its receipt is sent to the server, which refuses it.
        assertTrue(idleUntil { runCatching { koin<PurchasesDao>().getPurchaseByToken("token-2").subscribeOn(Schedulers.io()).blockingGet() }.isSuccess })
        // After the purchase is stored, the test waits a fixed second so the refused receipt call
        // can be answered before the account is checked.
        val end = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > end }
        assertFalse(server.account(accountId()).subscription.isActive)
        assertTrue(koin<SubscriptionRepository>().isNoActiveSubscription())

        // The server is asked again, and takes the receipt once the store has it paid.
        server.store.pay("token-2", "biz.welrodor.android.sub.unlimited.weekly")
        // This passes only if the app sends the receipt again within idleUntil's ten seconds.
        assertTrue(idleUntil { server.account(accountId()).subscription.isActive })
    }
}
