/*
 * Starts the handlers the manifest registers without any screen and checks their effects. These
 * are the push-messaging service, the token service and the backup agent, each checked against
 * notifications, the FaxServer and the support chat. The connectivity tests check the states that
 * listeners see. startService resolves an action to its service through the package manager, so
 * each test reaches its handler through the manifest and not by naming a class. tearDown resets
 * the static state the tests touch, BackupManager's sService field and Firebase's instances,
 * before it shuts the server down and stops Koin.
 */
package biz.welrodor.app

import android.app.NotificationManager
import android.app.Service
import android.app.backup.BackupAgent
import android.app.backup.BackupManager
import android.app.backup.IBackupManager
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import biz.welrodor.app.connectivity.ConnectivityProviderLegacyImpl
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.system.NetworkHelper
import biz.welrodor.app.system_helpers.NotificationsHelper
import biz.welrodor.app.ui.main.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.provider.FirebaseInitProvider
import faxserver.FaxServer
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.BackupAgentController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import utils.InternetConnectivityMonitor

/**
 * The handlers Android starts without a screen: push messages, the push token, the backup agent
 * and the connectivity receiver.
 */
@RunWith(RobolectricTestRunner::class)
class HandlersTest {

    /**
     * Both getters fetch their values again on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivityManager get() = app.getSystemService(ConnectivityManager::class.java)
    private lateinit var server: FaxServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() {
        // anAccountChangeRequestsABackupByTheAgent puts a proxy into this static field, and
        // clearing it keeps the proxy out of later tests in the same JVM.
        ReflectionHelpers.setStaticField(BackupManager::class.java, "sService", null)
        // Clears the static Firebase instances so that none carry over to the next test.
        FirebaseInstanceId.clearInstancesForTest()
        FirebaseApp.clearInstancesForTest()
        server.shutdown()
        stopKoin()
    }

    /** Starts the service that the manifest gives the intent's action, as Android does. */
    private fun startService(intent: Intent): Service {
        // The copy with the package set limits the search to this app. single() throws if no
        // service, or more than one, declares the action.
        val info = app.packageManager.queryIntentServices(Intent(intent).setPackage(app.packageName), 0).single()
        // Builds the service through its no-argument constructor, as the system does.
        val service = Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance() as Service
        // Runs onCreate and then onStartCommand, with flags 0 and start id 1, before the service
        // is returned.
        return ServiceController.of(service, intent).create().startCommand(0, 1).get()
    }

    /**
     * Each pair becomes a string extra on the messaging-event intent.
     */
    private fun push(vararg data: Pair<String, String>) =
        startService(Intent("com.google.firebase.MESSAGING_EVENT").apply { data.forEach { putExtra(it.first, it.second) } })

    /**
     * Every notification posted so far, as recorded by the shadow NotificationManager.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aPushWithAnAlertPostsANotificationThatOpensTheSentFaxes() {
        push("alert" to "Your fax to +1 202 555 0100 was delivered")

        val notification = notifications().single()
        assertEquals("Your fax to +1 202 555 0100 was delivered", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the Intent wrapped in the notification's PendingIntent.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertTrue(koin<NotificationsHelper>().isNotificationIntent(opens))
        // An activity started with that intent must stay open rather than finish at once.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, opens).setup().get().isFinishing)
    }

    @Test
    fun aSupportPushGoesToTheSupportChatAndAPushWithoutAlertPostsNothing() {
        // The first push is marked as a support-chat notification and the second has no alert. The
        // unread count of 1 and the empty notification list show that neither push posted a
        // notification.
        push("intercom_push_type" to "notification", "alert" to "A reply from support")
        push("faxId" to "7")

        assertEquals(1, Intercom.client().unreadConversationCount)
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aNewTokenReachesTheServerAndTheSupportChat() {
        // The account id is read first, so the server's record for it can be checked after the
        // token event.
        val accountId = koin<DeviceGateway>().cachedAccountInfo!!.accountId
        // Creating the provider initialises FirebaseApp, as app start does, before the token
        // service runs.
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create()
        // Play services, which Robolectric lacks, keeps the token it issues in Firebase's store.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(
            "|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
            """{"token":"token-2","appVersion":"1","timestamp":${System.currentTimeMillis()}}"""
        ).commit()

        // The token-refresh action, which makes the app read the token stored above.
        startService(Intent("com.google.firebase.INSTANCE_ID_EVENT"))

        // The token must reach the server account and the support chat's push client.
        assertTrue(idleUntil { server.account(accountId).pushToken == "token-2" })
        assertEquals("token-2", koin<IntercomPushClient>().pushToken)
    }

    @Test
    fun anAccountChangeRequestsABackupByTheAgent() {
        // A thread-safe list, so the proxy can append to it from any thread.
        val requests = CopyOnWriteArrayList<String>()
        // Replaces BackupManager's service with a proxy that records the package name passed to
        // each dataChanged call and returns null for every method.
        ReflectionHelpers.setStaticField(BackupManager::class.java, "sService", Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(IBackupManager::class.java)
        ) { _, method, args -> if (method.name == "dataChanged") requests += args[0] as String; null })

        val deviceGateway = koin<DeviceGateway>()
        // Fetching the DeviceGateway already requested one backup for the app's package.
        assertEquals(listOf(app.packageName), requests)
        // awaitDone blocks until the deletion finishes, and that account change adds a second
        // request.
        deviceGateway.deleteAccountInfo().test().awaitDone()
        assertEquals(listOf(app.packageName, app.packageName), requests)

        // Builds the agent named in the manifest and runs its onCreate, which checks that the
        // agent can be constructed and created.
        BackupAgentController.of(Class.forName(app.applicationInfo.backupAgentName).newInstance() as BackupAgent).create()
    }

    @Test
    fun aConnectivityBroadcastChangesTheStateListenersSee() {
        // The provider of Android before 7.0: a receiver of the connectivity broadcast.
        val monitor = InternetConnectivityMonitor(ConnectivityProviderLegacyImpl(app, connectivityManager))
        // The monitor receives the provider's events only after it registers itself as a listener.
        monitor.connectivityProvider.addListener(monitor)
        // The TestObserver records every internet state, starting with the current one.
        val seen = monitor.internetState.test()

        // Makes a disconnected Wi-Fi network the active network.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED
        ))
        // The broadcast is delivered only when the main looper is idled.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // First true from the starting network, then false after the broadcast.
        seen.assertValues(true, false)
    }

    @Test
    fun theAppsNetworkStateFollowsTheDefaultNetworkWhileObserved() {
        // The default network that Robolectric provides.
        val network = connectivityManager.activeNetwork
        // Gives that network the INTERNET capability, so the helper first reports it as available.
        shadowOf(connectivityManager).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Subscribing registers a network callback with the ConnectivityManager.
        val seen = koin<NetworkHelper>().isNetworkAvailableObservable().test()

        // Calls onLost on every registered callback, as Android does when the default network goes
        // away.
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        // Disposing of the subscription before the checks lets the last assertion confirm that
        // disposal unregisters the callback.
        seen.dispose()

        seen.assertValues(true, false)
        assertTrue(shadowOf(connectivityManager).networkCallbacks.isEmpty())
    }
}
