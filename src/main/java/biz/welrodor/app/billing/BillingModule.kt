/*
 * Declares the Koin beans for subscriptions, each bound as a single instance.
 * BillingClientConnectorImpl is registered once, and the BillingConnector and BillingGateway
 * entries both look up that same bean. The lifecycle side and the store side therefore share one
 * object. The helpers, interactors and services below get their dependencies by type through
 * get(), from this module and the others that are loaded with it.
 */
package biz.welrodor.app.billing

import account.BalanceService
import billing.BillingGateway
import billing.service.NonConsumedPurchasesService
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.account.AccountServerGateway
import biz.welrodor.app.gateway.billing.implementation.AnalyticsPurchaseHelper
import biz.welrodor.app.gateway.billing.implementation.NonConsumedPurchasesServiceImpl
import biz.welrodor.app.gateway.billing.implementation.ProcessPurchaseHelper
import biz.welrodor.app.gateway.billing.implementation.PurchaseServiceImpl
import biz.welrodor.app.interactors.account.AccountInfoInteractor
import biz.welrodor.app.interactors.billing.product_packs.ProductPacksInteractor
import biz.welrodor.app.ui_helpers.ErrorHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.applicationContext
import purchase.PurchaseService
import scheduler.SchedulerProvider

/**
 * Subscriptions: the Play Billing connector (one instance for the activity's lifecycle and for the
 * store calls), the purchase services and the paywalls' interactors.
 */
object BillingModule {

    val module = applicationContext {
        bean { BillingClientConnectorImpl(androidApplication()) }
        // Both interfaces resolve the concrete bean instead of constructing a new one; a second
        // construction here would give the two interfaces separate connector instances.
        bean<BillingConnector> { get<BillingClientConnectorImpl>() }
        bean<BillingGateway> { get<BillingClientConnectorImpl>() }
        bean { SchedulerProvider() }
        bean { ProcessPurchaseHelper(get(), get(), get(), get()) }
        bean { AnalyticsPurchaseHelper(get()) }
        bean { BalanceService(get<AccountGateway>(), get<AccountServerGateway>()) }
        bean { AccountInfoInteractor(get()) }
        // PurchaseServiceImpl takes eight dependencies, all resolved by type. If one of them has
        // no binding, the failure happens when this bean is first requested.
        bean<PurchaseService> { PurchaseServiceImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
        bean<NonConsumedPurchasesService> { NonConsumedPurchasesServiceImpl(get(), get(), get(), get(), get(), get()) }
        bean { ProductPacksInteractor(get(), get()) }
        bean { ErrorHelper(get()) }
    }
}
