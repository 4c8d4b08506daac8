/*
 * Loads the user's subscription over the network and registers external or store subscription
 * tokens. Every public method runs under one mutex, so these calls never overlap. The rate limiter
 * is shared between loading and store verification.
 */
package biz.welrodor.feature.billingstorage.internal.data

import androidx.compose.ui.text.platform.f_2
import androidx.compose.ui.text.y_2
import biz.welrodor.app.utils.coroutines.Dispatchers
import biz.welrodor.common.storage.api.call.NetworkCalls
import biz.welrodor.common.storage.api.dependencies.Clock
import biz.welrodor.common.storage.api.dependencies.RateLimiter
import biz.welrodor.feature.billingstorage.api.dependencies.AccountPort
import biz.welrodor.feature.billingstorage.internal.data.api.RegisterSubscriptionRequest
import biz.welrodor.feature.billingstorage.internal.data.storage.RegisterApiCall
import biz.welrodor.feature.billingstorage.internal.data.storage.RemoteApiCall
import biz.welrodor.feature.billingstorage.internal.data.storage.SubscriptionResponseMapper
import com.google.android.gms.internal.play_billing.q_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import request.externalSubscription
import request.storeSubscription
import result.CallOptions
import result.ErrorResult
import result.FaxLoadResult
import subscription.SubscriptionRepo

internal class SubscriptionStorageRepo(
    private val apiCall: RemoteApiCall,
    private val registerApiCall: RegisterApiCall,
    private val mapper: SubscriptionResponseMapper,
    private val dispatchers: Dispatchers,
    private val accountPort: AccountPort,
) : SubscriptionRepo {

    private val rateLimiter: RateLimiter<Unit> = RateLimiter(f_2(Clock()), 180000L)
    /**
     * kotlinx Mutex is not reentrant, so one of these methods must never call another while it
     * holds the lock, or it suspends forever.
     */
    private val mutex = Mutex()

    /**
     * When forceRefresh is true, the rate limiter is not checked at all and the call always goes
     * to the network.
     */
    override suspend fun getSubscription(forceRefresh: Boolean): FaxLoadResult<Unit> = mutex.withLock {
        when {
            !forceRefresh && !rateLimiter.tryAcquire(Unit) -> {
                // Only an ErrorResult from the local call is returned; anything else goes to the network.
                NetworkCalls.localCall(Unit, dispatchers, rateLimiter, y_2()) as? ErrorResult<Unit>
                    ?: NetworkCalls.cachedNetworkCallWithDefaults(Unit, dispatchers, apiCall, rateLimiter, mapper)
            }
            else -> {
                // Reached either when forceRefresh is true or when tryAcquire succeeds.
                NetworkCalls.cachedNetworkCallWithDefaults(Unit, dispatchers, apiCall, rateLimiter, mapper)
            }
        }
    }

    /**
     * This call uses networkCallWithDependencies with no rate limiter, so each verification
     * reaches the network.
     */
    override suspend fun verifyExternalSubscription(token: String) = mutex.withLock {
        q_2.g(accountPort)
        RegisterSubscriptionRequest.externalSubscription(token).let {
            NetworkCalls.networkCallWithDependencies(it, dispatchers, registerApiCall, mapper)
        }
    }

    /**
     * Unlike external verification, this call goes through the cached path with the same
     * rateLimiter that getSubscription uses, and passes CallOptions(20, 30).
     */
    override suspend fun verifyStoreSubscription(productId: String, token: String) = mutex.withLock {
        RegisterSubscriptionRequest.storeSubscription(productId, token).let {
            NetworkCalls.cachedNetworkCall(
                it, dispatchers, registerApiCall, rateLimiter, mapper, CallOptions(20, 30)
            )
        }
    }
}
