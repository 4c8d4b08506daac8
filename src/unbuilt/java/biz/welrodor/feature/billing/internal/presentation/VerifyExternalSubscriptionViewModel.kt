/*
 * Wraps verification of an externally provided subscription in a flow that emits Unit when the
 * port reports success or failure, and also after logging a thrown error, so collectors learn only
 * that verification ended, not its result.
 */
package biz.welrodor.feature.billing.internal.presentation

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import biz.welrodor.feature.billing.api.VerifyParams
import biz.welrodor.feature.billing.api.dependencies.NetworkPort
import biz.welrodor.feature.billing.api.dependencies.SubscriptionPort
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class VerifyExternalSubscriptionViewModel(
    val networkPort: NetworkPort,
    val subscriptionPort: SubscriptionPort,
    val stateHandle: SavedStateHandle,
) : ViewModel() {

    fun observeState(params: VerifyParams) = flow {
        subscriptionPort.verify(
            subscriptionInfo = params.subscriptionInfo,
            onSuccess = { emit(Unit) },
            onFailure = { emit(Unit) }
        )
    }.catch {
        Log.e("PurchaseVerify", it.message, it)
        emit(Unit)
    }
}
