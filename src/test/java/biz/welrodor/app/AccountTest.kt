/*
 * Runs the app against a local FaxServer under Robolectric. setUp starts the server and reads the
 * device's account id. Each test sets or breaks server state and checks what the app's gateways
 * and interactors report, and tearDown stops the server and Koin.
 */
package biz.welrodor.app

import android.content.Context
import android.net.ConnectivityManager
import biz.welrodor.app.database.Balance
import biz.welrodor.app.database.BalanceDao
import biz.welrodor.app.domain.fax.SendFaxInteractor
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.network.ApiException
import biz.welrodor.app.network.ServerApi
import faxserver.FaxServer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private lateinit var server: FaxServer
    private lateinit var accountId: String

    @Before
    fun setUp() {
        server = startServer()
        // The cached account info must already exist once startServer returns, or the !! throws.
        accountId = koin<DeviceGateway>().cachedAccountInfo!!.accountId
    }

    @After
    fun tearDown() {
        server.shutdown()
        // stopKoin closes the global Koin context, so the next test starts from fresh instances.
        stopKoin()
    }

    @Test
    fun theAccountRegistersWithTheServerAndKeepsItsBalance() {
        server.account(accountId).balance = 7

        koin<AccountGateway>().getBalance().test().awaitDone().assertValue(7)

        assertTrue(koin<DeviceGateway>().cachedAccountInfo!!.isRegistered!!)
        // The balance is stored in the background, after it is given out.
        assertTrue(idleUntil {
            // A missing row reads as -1 instead of failing, so idleUntil keeps polling until 7 is
            // stored.
            koin<BalanceDao>().getBalance(accountId).subscribeOn(Schedulers.io()).onErrorReturnItem(Balance(accountId, -1)).blockingGet().value == 7
        })
    }

    @Test
    fun withoutNetworkTheStoredBalanceIsRead() {
        server.account(accountId).balance = 7
        Completable.fromAction { koin<BalanceDao>().insert(Balance(accountId, 3)) }.subscribeOn(Schedulers.io()).blockingAwait()
        val connectivityManager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the balance comes from the database, 3 here, not from the
        // server's 7.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)

        koin<AccountGateway>().getBalance().test().awaitDone().assertValue(3)
    }

    @Test
    fun theServerErrorCodeReachesTheCaller() {
        // Exactly one error must be raised; single() fails on none or several.
        val error = koin<SendFaxInteractor>().execute(99).test().awaitDone().errors().single()

        assertEquals(ApiException.NOT_FOUND, (error as ApiException).apiError.code)
    }

    @Test
    fun anUnreachableServerIsANetworkError() {
        // Stopped before the call, so the request cannot connect.
        server.shutdown()

        val error = koin<ServerApi>().getAccount().test().awaitDone().errors().single()

        // This ApiException comes from the network.error package and holds its code directly,
        // unlike the apiError.code of the one above.
        assertEquals(
            biz.welrodor.app.network.error.ApiException.NO_INTERNET,
            (error as biz.welrodor.app.network.error.ApiException).code
        )
    }
}
