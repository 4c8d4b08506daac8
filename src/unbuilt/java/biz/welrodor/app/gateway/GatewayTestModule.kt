/*
 * Builds a Koin module that binds gateways and services for this build, with AnalyticsGateway and
 * BillingConnector resolved to the classes named AnalyticsTestGateway and
 * BillingClientConnectorTestImpl. Every `single` is created lazily on first request, and its
 * `get()` calls resolve then, so each requested type must be registered here or in another loaded
 * module by that time, and the chains must not form a cycle. FileGateway is the shared base:
 * document, binarization, cover-page, reload, uploader and receipt code all receive the same
 * instance. ShareGateway lives only inside the "main_activity" scope.
 */
package biz.welrodor.app.gateway

import billing.BillingConnectionListener
import billing.purchases.NonConsumedPurchasesService
import biz.welrodor.app.billing.BillingClientConnectorTestImpl
import biz.welrodor.app.billing.BillingConnector
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsTestGateway
import biz.welrodor.app.gateway.analytics_legacy.AppsFlyerAnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.FirebaseAnalyticsGateway
import biz.welrodor.app.gateway.analytics_legacy.MixpanelAnalyticsGateway
import biz.welrodor.app.gateway.binarization.BinarizationGateway
import biz.welrodor.app.gateway.billing.implementation.NonConsumedPurchasesServiceImpl
import biz.welrodor.app.gateway.documents.DocumentsGateway
import biz.welrodor.app.gateway.documents.LocalDocumentsUploaderGateway
import biz.welrodor.app.gateway.intercom.IntercomSupportGatewayImpl
import biz.welrodor.app.gateway.intercom.SupportGateway
import biz.welrodor.app.services.print.PrintService
import biz.welrodor.app.services.print.PrintServiceImpl
import biz.welrodor.app.services.receipt.DrawReceiptService
import biz.welrodor.app.services.receipt.DrawReceiptServiceImpl
import biz.welrodor.app.services.reload_documents.ReloadDocumentService
import biz.welrodor.app.services.reload_documents.ReloadDocumentServiceImpl
import biz.welrodor.app.services.system_contacts.SystemContactsServiceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import contacts.SystemContactsService
import debug.DebugMenuService
import files.DeleteFilesProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import time.TimeProvider

object GatewayTestModule {
    /**
     * Built once when the object is first accessed, so loading the module more than once reuses
     * these same definitions.
     */
    val module: Module = org.koin.dsl.module {
        single<AnalyticsGateway> {
            AnalyticsTestGateway()
        }

        // `isDebug` is read from DebugMenuService only once, when this singleton is first created,
        // so later changes to the debug menu do not reach this instance.
        single<NonConsumedPurchasesService> {
            NonConsumedPurchasesServiceImpl(
                billingConnectionListener = get(),
                purchasesDao = get(),
                processPurchaseHelper = get(),
                subscriptionRepository = get(),
                accountSession = get(),
                timeProvider = TimeProvider(),
                isDebug = get<DebugMenuService>().isEnabled()
            )
        }

        // `bind` exposes this same connector instance as BillingConnectionListener, so a request
        // for either type shares one object instead of creating two.
        single<BillingConnector> {
            BillingClientConnectorTestImpl()
        } bind BillingConnectionListener::class

        single<CountryGateway> {
            CountryGateway(
                resourceHelper = get(),
                sharedPreferences = get()
            )
        }

        single<SystemContactsService> {
            SystemContactsServiceImpl(context = get())
        }

        // Koin resolves these dependencies at first use rather than in declaration order, so
        // CoverPageGateway and BinarizationGateway being declared further down does not matter.
        single<DocumentsGateway> {
            DocumentsGateway(
                documentsApi = get(),
                resourceHelper = get(),
                fileGateway = get(),
                binarizationGateway = get(),
                analyticsGateway = get(),
                coverPageGateway = get(),
                analyticsTracker = get()
            )
        }

        single<FaxGateway> {
            // The single `get()` takes its type from FaxGateway's first constructor parameter.
            FaxGateway(get())
        }

        single<RecipientContactsService> {
            RecipientContactsService()
        }

        single<MimeTypeGateway> {
            MimeTypeGateway(resourceHelper = get())
        }

        single<SupportGateway> {
            IntercomSupportGatewayImpl(
                intercomPushClient = get(),
                accountInfoProvider = get(),
                repository = get()
            )
        }

        single<FaqGateway> {
            FaqGateway()
        }

        single<PrivacyPolicyGateway> {
            PrivacyPolicyGateway()
        }

        // Also bound as DeleteFilesProvider, so file deletion requests reach the same FileGateway
        // that every gateway here shares.
        single<FileGateway> {
            FileGateway(context = get())
        } bind DeleteFilesProvider::class

        // Receives the same FileGateway and DocumentsGateway singletons that the rest of the
        // module uses, so they all share the state held in those instances.
        single<ReloadDocumentService> {
            ReloadDocumentServiceImpl(
                fileGateway = get(),
                documentsGateway = get()
            )
        }

        // `get()` here resolves the Context that `FirebaseAnalytics.getInstance` needs.
        single<FirebaseAnalyticsGateway> {
            FirebaseAnalyticsGateway(
                firebaseAnalytics = FirebaseAnalytics.getInstance(get())
            )
        }

        single<AppsFlyerAnalyticsGateway> {
            AppsFlyerAnalyticsGateway(
                context = get(),
            )
        }
        single<MixpanelAnalyticsGateway> {
            MixpanelAnalyticsGateway(
                mixpanel = get(),
            )
        }
        single<AnalyticsPropertiesGateway> {
            AnalyticsPropertiesGateway(
                accountInfoProvider = get(),
                analyticsTracker = get(),
                context = get()
            )
        }
        single<BinarizationGateway> {
            BinarizationGateway(fileGateway = get())
        }

        single<CoverPageGateway> {
            CoverPageGateway(
                context = get(),
                fileGateway = get(),
                pdfFileBinarizator = get(),
                resourceHelper = get()
            )
        }

        // `factory` rather than `single`, so each injection gets a new uploader, although they all
        // share the singleton FileGateway.
        factory<LocalDocumentsUploaderGateway> {
            LocalDocumentsUploaderGateway(
                fileGateway = get(),
                documentsApi = get()
            )
        }

        // TimeProvider is built directly here rather than requested from the container, matching
        // the purchases service above.
        single<DrawReceiptService> {
            DrawReceiptServiceImpl(
                fileGateway = get(),
                createReceiptHelper = get(),
                timeProvider = TimeProvider()
            )
        }

        single<PrintService> {
            PrintServiceImpl(
                printDocumentsHelper = get()
            )
        }

        // ShareGateway can only be resolved from a scope opened with this qualifier. Each such
        // scope holds its own instance, which is released when that scope closes.
        scope(named("main_activity")) {
            scoped<ShareGateway> {
                ShareGateway()
            }
        }
    }
}
