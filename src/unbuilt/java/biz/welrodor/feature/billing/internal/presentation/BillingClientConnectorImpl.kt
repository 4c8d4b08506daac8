/*
 * Starts billing and purchase handling in a caller-supplied scope. connect builds a connection
 * flow from the gateway and two purchase flows, each gated by waitConditions and reporting every
 * emitted value to analytics, then passes all three to launchWhenCreated. waitConditions chains
 * readiness, connectivity and account flows with flatMapLatest, so a wrapped use-case flow runs
 * only once all three hold. launchRestore runs the unconsumed-purchase use case directly, without
 * those gates.
 */
package biz.welrodor.feature.billing.internal.presentation

import analytics.AnalyticsGateway
import androidx.lifecycle.u_2
import biz.welrodor.app.utils.coroutines.launchWhenCreated
import biz.welrodor.feature.billing.api.BillingFeature
import biz.welrodor.feature.billing.api.dependencies.AccountPort
import biz.welrodor.feature.billing.api.dependencies.NetworkPort
import biz.welrodor.feature.billing.internal.data.billing.client.BillingClientImpl
import biz.welrodor.feature.billing.internal.domain.gateway.billing.BillingClientGateway
import biz.welrodor.feature.billing.internal.domain.gateway.billing.BillingGatewayUtils
import biz.welrodor.feature.billing.internal.domain.usecase.purchase.HandleNoConsumedPurchasesUseCase
import biz.welrodor.feature.billing.internal.domain.usecase.purchase.ObservePurchasesUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Bind app logic with billing lifecycle.
 */
internal class BillingClientConnectorImpl(
    private val networkPort: NetworkPort,
    private val accountPort: AccountPort,
    private val billingClientGateway: BillingClientGateway,
    private val handlePurchasesUseCase: ObservePurchasesUseCase,
    private val handleNoConsumedPurchasesUseCase: HandleNoConsumedPurchasesUseCase,
    private val analyticsGateway: AnalyticsGateway,
) : BillingFeature {

    override fun connect(coroutineScope: u_2) {
        val startBilling = BillingGatewayUtils.connectionFlow(billingClientGateway)

        // Analytics receives each value before it goes on to the launched collector.
        val consumeNonConsumedPurchases = waitConditions(handleNoConsumedPurchasesUseCase.execute())
            .onEach { analyticsGateway.send(it) }

        val consumePurchases = waitConditions(handlePurchasesUseCase.execute())
            .onEach { analyticsGateway.send(it) }

        coroutineScope.launchWhenCreated(
            startBilling,
            consumeNonConsumedPurchases,
            consumePurchases,
        )
    }

    /**
     * Launch one time restore purchases process and wait it's result.
     */
    suspend fun launchRestore(): Result<Boolean> = handleNoConsumedPurchasesUseCase.execute()
        .map { result -> result.map { purchases -> purchases.isNotEmpty() } }
        .first()

    /**
     * Subscribes to [flow] once the billing client is ready, the network is connected and an account is present.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> waitConditions(flow: Flow<T>): Flow<T> {
        // The gateway must be a BillingClientImpl, or this cast throws, once per waitConditions
        // call. Only true passes the filter, so distinctUntilChanged lets just the first one
        // through, and later readiness changes never restart the chain.
        return (billingClientGateway as BillingClientImpl)._isReady
            .filter { it }
            .distinctUntilChanged()
            .map { }
            .flatMapLatest {
                // With no distinctUntilChanged here, every connected emission restarts the account
                // stage and the wrapped flow.
                networkPort.connectivityFlow
                    .map { it.isConnected }
                    .filter { it }
            }
            .flatMapLatest {
                // Each new account id restarts collection of flow. Null ids are skipped, so the
                // running collection continues when the account clears.
                accountPort.accountIdFlow
                    .filterNotNull()
                    .distinctUntilChanged()
            }
            .flatMapLatest { flow }
    }
}
