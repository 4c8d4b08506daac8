/*
 * Declares, as Koin single instances, the app's services, interactors, gateways, repositories and
 * analytics objects. Each get() is resolved by type from this or another module when the bean is
 * first requested, so one instance is shared by everything that injects it.
 */
package biz.welrodor.app.services

import accounthistory.AccountHistoryService
import analytics.layers.FirebaseAnalyticsLayers
import badge.FaxCardBadgeService
import billing.subscription.SubscriptionService
import biz.welrodor.app.data.AppVersion
import biz.welrodor.app.domain.gateway.ActivityResultGateway
import biz.welrodor.app.domain.gateway.RecipientGateway
import biz.welrodor.app.domain.usecase.presentation.create.OpenCoverPageUseCase
import biz.welrodor.app.domain.usecase.presentation.create.ScrollToSendButtonUseCase
import biz.welrodor.app.gateway.image_crop.CroppedImageGateway
import biz.welrodor.app.interactors.camera.CameraPermissionInteractor
import biz.welrodor.app.interactors.contacts.ContactsPermissionInteractor
import biz.welrodor.app.interactors.contacts.RecipientInteractor
import biz.welrodor.app.interactors.cover_page.CoverPageInteractor
import biz.welrodor.app.interactors.document.NewFaxLimitsInteractor
import biz.welrodor.app.interactors.document.ResendInteractor
import biz.welrodor.app.interactors.document.RetryDocumentInteractor
import biz.welrodor.app.interactors.send_fax.FaxInfoInteractor
import biz.welrodor.app.interactors.sending.SendingProcessInteractor
import biz.welrodor.app.services.review.ReviewRequestHelper
import biz.welrodor.app.services.review.ReviewRequestService
import biz.welrodor.app.services.review.ReviewRequestServiceImpl
import biz.welrodor.app.utils.coroutines.Dispatchers
import biz.welrodor.app.utils.permissions.PermissionsGateway
import biz.welrodor.app.view_utils.navigation.NavigationDispatcher
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGatewayImpl
import biz.welrodor.app.gateway.analytics_legacy.AppsFlyerAnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.FirebaseAnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.MixpanelAnalyticsGateway
import biz.welrodor.app.repository.cover_page.LatestCoverPageRepository
import biz.welrodor.app.repository.cover_page.LatestCoverPageRepositoryImpl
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
import sending.service.SendingService
import tracking.Analytics2
import tracking.Analytics2Impl

/**
 * The services the screens use beside the gateways and interactors.
 */
object ServicesModule {

    val module = applicationContext {
        // This is the ResourceHelper of the utils package; NetworkModule asks for the one in the
        // system package, a different type.
        bean { ResourceHelper(androidApplication()) }
        bean {
            val packageInfo = androidApplication().run { packageManager.getPackageInfo(packageName, 0) }
            // PackageInfo.versionName may be null; the !! then throws when AppVersion is first
            // resolved.
            AppVersion(packageInfo.versionName!!, packageInfo.longVersionCode)
        }
        bean { AccountHistoryService(get(), get()) }
        bean { DeleteAccountService(get()) }
        bean { DeleteFilesProvider(get()) }
        bean { DebugMenuService(get()) }
        // Bound to its interface, so callers inject SubscriptionRepository; the same holds for
        // Analytics2, LatestCoverPageRepository and ReviewRequestService below.
        bean<SubscriptionRepository> { SubscriptionRepositoryImpl() }
        bean { SubscriptionService(get(), get()) }
        bean { FirebaseAnalytics.getInstance(androidApplication()) }
        // The tracker gets a single layer, so its events go to Firebase Analytics only.
        bean { AnalyticsTracker(listOf(FirebaseAnalyticsLayers(get()))) }
        bean { FirebaseAnalyticsGateway(get()) }
        bean { AppsFlyerAnalyticsGateway(get()) }
        bean { MixpanelAnalyticsGateway(get()) }
        // CoverPageInteractor and FaxInfoInteractor both read the entered recipient from this one
        // gateway.
        bean { RecipientGateway(get(), get(), get()) }
        bean { RecipientInteractor(get(), get(), get(), get(), get()) }
        bean { RetryDocumentInteractor(get()) }
        // There is one instance, so the fax it last created is the one SendingProcessInteractor
        // reuses when sending.
        bean { FaxInfoInteractor(get(), get(), get(), get(), get()) }
        bean { PermissionsGateway(get()) }
        bean<Analytics2> { Analytics2Impl(get()) }
        bean { ContactsPermissionInteractor(get()) }
        bean { CameraPermissionInteractor(get()) }
        bean<LatestCoverPageRepository> { LatestCoverPageRepositoryImpl(get()) }
        // One instance keeps the saved cover page and its file across screens until clearCache is
        // called.
        bean { CoverPageInteractor(get(), get(), get()) }
        // One relay is shared by the code that crops and the code that observes; a PublishRelay
        // keeps nothing, so an image cropped while no one observes is not delivered.
        bean { CroppedImageGateway() }
        bean { NewFaxLimitsInteractor() }
        bean { ScrollToSendButtonUseCase(get()) }
        bean { OpenCoverPageUseCase(get(), get()) }
        bean { NavigationDispatcher() }
        bean { ActivityResultGateway() }
        bean { Dispatchers() }
        // Its sending state lives in this single instance, so every screen that observes it sees
        // the same progress.
        bean { SendingProcessInteractor(get(), get(), get()) }
        bean { SendingService(get()) }
        bean { ReviewRequestHelper() }
        bean<ReviewRequestService> { ReviewRequestServiceImpl(get()) }
        // The gateways are fetched by their concrete types, which match the beans declared above.
        bean<AnalyticsGateway> {
            AnalyticsGatewayImpl(get<FirebaseAnalyticsGateway>(), get<AppsFlyerAnalyticsGateway>(), get<MixpanelAnalyticsGateway>())
        }
        bean { FaxesHistoryService(get(), get()) }
        bean { FaxCardBadgeService(get()) }
    }
}
