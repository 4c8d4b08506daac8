package biz.welrodor.app

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import biz.welrodor.app.network.NetworkModule
import biz.welrodor.app.ui.main.MainActivity
import faxserver.FaxServer
import io.reactivex.observers.BaseTestConsumer
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the fax server stand-in and points the app's server setting at it, as the app's tests
 * and the start command do; the device's network reaches the internet.
 */
fun startServer(): FaxServer = FaxServer().also { server ->
    RuntimeEnvironment.getApplication().getSharedPreferences(AppModule.PREFS_DEFAULT, Context.MODE_PRIVATE)
        .edit().putString(NetworkModule.KEY_SERVER_URL, server.start()).commit()
    val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

/**
 * The Play Store tells the app's billing clients of a purchase, as it does on a device.
 */
fun playStoreReportsPurchase(productId: String, token: String) {
    // purchaseState 0 is a completed purchase; the token must match the one the test pays at the
    // store.
    val data = """{"orderId":"GPA.1","packageName":"biz.welrodor.app","productId":"$productId",""" +
        """"purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}"""
    RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED")
        .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", ""))
}

/**
 * Resolves from the global Koin context, so it works only while Koin is started.
 */
inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * Starts MainActivity as Android does.
 */
fun startActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/**
 * Runs the main looper until the condition holds (or ten seconds have passed).
 */
fun idleUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    // The sleep gives background threads, such as Rx io work, time between looper runs.
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // Checked once more, so a condition met at the deadline still counts.
    return condition()
}

/**
 * Runs the main looper until the Rx consumer has a value or has terminated (or ten seconds have
 * passed).
 */
fun <C : BaseTestConsumer<*, C>> C.awaitDone(): C {
    val end = System.currentTimeMillis() + 10_000
    // Never asserts; the caller checks values() or the terminal event.
    while (!isTerminated && values().isEmpty() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return this
}
