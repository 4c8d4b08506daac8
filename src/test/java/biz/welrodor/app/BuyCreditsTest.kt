/*
 * Starts the server and MainActivity and opens the buy-credits screen through navigation. It then
 * sends the broadcast the Play Store sends for a purchase, while the server's store decides
 * whether that purchase is paid. The tests check the dialog, the balance on screen and the
 * account's balance on the server.
 */
package biz.welrodor.app

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import biz.welrodor.app.database.PurchasesDao
import biz.welrodor.app.domain.purchase.Purchase
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.navigation.OpenBuyCreditsScreen
import biz.welrodor.app.ui.buycredits.BuyCreditsScreen
import biz.welrodor.app.ui.main.MainActivity
import com.squareup.moshi.Moshi
import faxserver.FaxServer
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BuyCreditsTest {

    private lateinit var server: FaxServer
    private lateinit var activity: MainActivity
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Product id of the 100-credit pack; a paid purchase of it raises the balance by 100, e.g. 5
     * to 105.
     */
    private val credits100 = "biz.welrodor.app.store.100credits"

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

    private fun accountId() = koin<DeviceGateway>().cachedAccountInfo!!.accountId

    /** Opens the screen where the program's flow runs short of credits. */
    private fun openBuyCredits() {
        activity.handleNavigationMessage(OpenBuyCreditsScreen())
        shadowOf(Looper.getMainLooper()).idle()
        // The last backstack entry must be the buy-credits screen, which shows the navigation ran
        // on the main looper.
        assertEquals(BuyCreditsScreen::class.java, activity.router.backstack.last().controller().javaClass)
    }

    /** The Play Store tells the app's billing clients of a purchase, as it does on a device. */
    private fun playStoreReportsPurchase(productId: String, token: String) {
        // The purchase JSON carries the product id and token. purchaseState 0 means purchased in
        // Play Billing, and acknowledged is false.
        val data = """{"orderId":"GPA.2","packageName":"biz.welrodor.app","productId":"$productId",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}"""
        context.sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED")
            .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", ""))
    }

    @Test
    fun withoutAStoreTheScreenShowsTheStoreError() {
        openBuyCredits()

        // The dialog comes asynchronously, so the test idles until one exists, then compares its
        // message text.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() != null })
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!
        assertEquals(context.getString(R.string.buy_credits_google_play_disconnected_error), message.text.toString())
    }

    @Test
    fun aPaidPurchaseAddsItsCreditsOnTheServerAndToTheBalanceShown() {
        server.account(accountId()).balance = 5
        openBuyCredits()
        val balance = { activity.findViewById<TextView>(R.id.balanceText)?.text?.toString() }
        // The shown balance must first read the server's 5, so the later 105 comes from the
        // purchase.
        assertTrue(idleUntil { balance() == "5" })

        // Paying on the server's store first lets the server accept the token when the app reports
        // it.
        server.store.pay("token-c", credits100)
        playStoreReportsPurchase(credits100, "token-c")

        assertTrue(idleUntil { balance() == "105" })
        // The server's own balance must match what the screen shows.
        assertEquals(105, server.account(accountId()).balance)
    }

    @Test
    fun theRetryJobResendsAPurchaseTheServerRefused() {
        playStoreReportsPurchase(credits100, "token-r")
        // The server refuses the unpaid purchase, which stays unconsumed for the retry.
        assertTrue(idleUntil {
            // Until the purchase is stored the read can fail; runCatching turns that into null, so
            // polling goes on.
            runCatching { koin<PurchasesDao>().getPurchaseByToken("token-r").subscribeOn(Schedulers.io()).blockingGet() }
                .getOrNull()?.consumed == false
        })
        // The purchase was refused, so no credits were added.
        assertEquals(0, server.account(accountId()).balance)
        server.store.pay("token-r", credits100)

        // The failed-purchase poll schedules the job; the system runs it and then its work.
        val purchase = Purchase("biz.welrodor.app", credits100, "token-r")
        PurchaseJobScheduler.addJob(purchase, koin<Moshi>().adapter(Purchase::class.java), context)
        // Exactly one job may be pending; single() fails otherwise.
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        val jobService = Robolectric.buildService(PurchaseJobScheduler::class.java).create().get()
        // The parameters reuse the pending job's id and extras. A true return from onStartJob
        // means the job goes on in the background until jobFinished is called.
        assertTrue(jobService.onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)))
        val work = Robolectric.buildService(PurchaseJobScheduler.PurchaseJobIntentService::class.java).create().get()
        // onHandleWork is not public, so it is called by reflection, with the same purchase as
        // extra_purchase.
        PurchaseJobScheduler.PurchaseJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(work, Intent().putExtra("extra_purchase", purchase))

        // isJobFinished turns true once the service calls jobFinished for the retried purchase.
        assertTrue(idleUntil { shadowOf(jobService).isJobFinished })
        assertEquals(100, server.account(accountId()).balance)
    }
}
