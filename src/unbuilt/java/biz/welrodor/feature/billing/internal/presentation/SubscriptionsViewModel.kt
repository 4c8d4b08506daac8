/*
 * Drives the subscription paywall: it resolves use cases and the mapper from a Koin scope created
 * for this instance, starts purchases and exposes the screen state flow. observeState routes each
 * billing state through a StateMappingCollector and puts an initial empty state first. onCleared
 * closes the scope.
 */
package biz.welrodor.feature.billing.internal.presentation

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.welrodor.app.analytics.api.GeneratedAnalytics
import biz.welrodor.app.analytics.events.SwitcherState
import biz.welrodor.app.analytics.events.tapSubscribe
import biz.welrodor.app.utils.common.RefWatcher
import biz.welrodor.app.utils.koin.closeScope
import biz.welrodor.feature.billing.api.BillingParams
import biz.welrodor.feature.billing.api.dependencies.BillingNavigationPort
import biz.welrodor.feature.billing.internal.domain.entity.LoadingState
import biz.welrodor.feature.billing.internal.domain.entity.Product
import biz.welrodor.feature.billing.internal.domain.usecase.ObserveSubscriptionUseCase
import biz.welrodor.feature.billing.internal.domain.usecase.presentation.PaywallUseCase
import biz.welrodor.feature.billing.internal.domain.usecase.purchase.LaunchBillingFlowUseCase
import gateway.PurchaseStateGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

internal class SubscriptionsViewModel(
    val refWatcher: RefWatcher,
    val purchaseStateGateway: PurchaseStateGateway,
    val navigationPort: BillingNavigationPort,
) : ViewModel() {

    /**
     * Must stay above the fields below, since their initializers run in order and resolve from
     * this scope.
     */
    val koinScope: Scope = KoinJavaComponent.getKoin()
        .createScope(toString(), TypeQualifier(SubscriptionsViewModel::class))

    val observeSubscriptionUseCase: ObserveSubscriptionUseCase = koinScope.get()
    val uiMapper: ContextHolder = koinScope.get()
    val paywallUseCase: PaywallUseCase = koinScope.get()
    val purchaseUseCase: LaunchBillingFlowUseCase = koinScope.get()

    fun launchBilling(
        activity: ComponentActivity,
        product: Product,
        params: BillingParams,
    ) {
        // Logged before the purchase coroutine starts, whatever the purchase outcome.
        GeneratedAnalytics.tapSubscribe(params.source, product.id, SwitcherState.ON)
        // Runs in viewModelScope, so the purchase call is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            purchaseUseCase(activity, product, params)
        }
    }

    fun observeState(params: BillingParams): Flow<SubscriptionScreenState> {
        // An upstream failure is logged and replaced by LoadingState, which the collector maps to
        // the empty loading screen, and the flow then completes.
        val stateFlow = observeSubscriptionUseCase(params.paywall)
            .catch { throwable ->
                Log.e("BillingObserve", throwable.message, throwable)
                emit(LoadingState)
            }
        return flow {
            stateFlow.collect(StateMappingCollector(this, this@SubscriptionsViewModel))
        }.catch { throwable ->
            Log.e("BillingObserve", throwable.message, throwable)
            // Failures inside the mapping collector end the flow with an empty state whose second
            // argument is true.
            emit(SubscriptionScreenState(emptyList(), true))
        }.onStart {
            // Emitted before the use case is collected, so each new collection shows the empty
            // state at once.
            emit(SubscriptionScreenState(emptyList(), true))
        }
    }

    override fun onCleared() {
        // The scope is closed before this instance is passed to watchRef.
        koinScope.closeScope(refWatcher)
        refWatcher.watchRef(this)
        super.onCleared()
    }
}
