package biz.welrodor.app.services

import accounthistory.AccountHistoryService
import analytics.layers.FirebaseAnalyticsLayers
import badge.FaxCardBadgeService
import billing.subscription.SubscriptionService
import biz.welrodor.app.data.AppVersion
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGatewayImpl
import biz.welrodor.app.gateway.analytics_legacy.AppsFlyerAnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.FirebaseAnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.MixpanelAnalyticsGateway
import biz.welrodor.app.repository.subscription.SubscriptionRepository
import biz.welrodor.app.repository.subscription.SubscriptionRepositoryImpl
import biz.welrodor.app.utils.ResourceHelper
import com.google.firebase.analytics.FirebaseAnalytics
import debug.DebugMenuService
import deletion.DeleteAccountService
import deletion.DeleteFilesProvider
import faxes.FaxesHistoryService
import metrics.events.AnalyticsTracker
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.applicationContext

/**
 * The services the screens use beside the gateways and interactors.
 */
object ServicesModule {

    val module = applicationContext {
        bean { ResourceHelper(androidApplication()) }
        bean {
            val packageInfo = androidApplication().run { packageManager.getPackageInfo(packageName, 0) }
            AppVersion(packageInfo.versionName!!, packageInfo.longVersionCode)
        }
        bean { AccountHistoryService(get(), get()) }
        bean { DeleteAccountService(get()) }
        bean { DeleteFilesProvider(get()) }
        bean { DebugMenuService(get()) }
        bean<SubscriptionRepository> { SubscriptionRepositoryImpl() }
        bean { SubscriptionService(get(), get()) }
        bean { FirebaseAnalytics.getInstance(androidApplication()) }
        bean { AnalyticsTracker(listOf(FirebaseAnalyticsLayers(get()))) }
        bean { FirebaseAnalyticsGateway(get()) }
        bean { AppsFlyerAnalyticsGateway(get()) }
        bean { MixpanelAnalyticsGateway(get()) }
        bean<AnalyticsGateway> {
            AnalyticsGatewayImpl(get<FirebaseAnalyticsGateway>(), get<AppsFlyerAnalyticsGateway>(), get<MixpanelAnalyticsGateway>())
        }
        bean { FaxesHistoryService(get(), get()) }
        bean { FaxCardBadgeService(get()) }
    }
}
