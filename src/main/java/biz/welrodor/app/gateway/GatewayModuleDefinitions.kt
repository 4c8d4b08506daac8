/*
 * Wires the app's gateways into a Koin module as singleton beans, most of them binding a type to a
 * constructor call whose arguments are resolved with get(). Each bare get() picks its dependency
 * from the parameter type the constructor expects, unless an explicit type argument pins it.
 * Definitions are lambdas run only when first requested, so a bean may depend on one declared
 * further down the list. The fax gateway is built by a separate definition object, and the share
 * gateway lives in a named sub-context.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.account.AccountDatabaseGateway
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.account.AccountGatewayImpl
import biz.welrodor.app.gateway.account.AccountServerGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGatewayImpl
import biz.welrodor.app.gateway.analytics.AppsFlyerAnalyticsGateway
import biz.welrodor.app.gateway.analytics.FirebaseAnalyticsGateway
import biz.welrodor.app.gateway.analytics.MixpanelAnalyticsGateway
import biz.welrodor.app.gateway.credits.CreditsGateway
import biz.welrodor.app.gateway.credits.CreditsGatewayImpl
import biz.welrodor.app.gateway.device.BackupDeviceGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import biz.welrodor.app.gateway.history.HistoryServerGateway
import biz.welrodor.app.network.ServerApi
import org.koin.dsl.context.Context

// Registers the gateway singletons and the main activity scope in the Koin module
internal class GatewayModuleDefinitions : (Context) -> Unit {

    override fun invoke(koinRegistry: Context) {
        with(koinRegistry) {
            bean<CountryGateway> { CountryGateway(get(), get()) }
            bean<ContactsGateway> { ContactsGateway(get()) }
            bean<UserGateway> { UserGateway(get()) }
            bean<GoogleDriveGateway> { GoogleDriveGateway(get(), get()) }
            bean<DocumentsGateway> { DocumentsGateway(get(), get(), get(), get()) }
            // Explicit type arguments fix which classes the account gateway receives, and both are
            // declared on the next two lines, which works because resolution is deferred.
            bean<AccountGateway> { AccountGatewayImpl(get(), get<AccountDatabaseGateway>(), get<AccountServerGateway>(), get()) }
            bean<AccountDatabaseGateway> { AccountDatabaseGateway(get(), get()) }
            bean<AccountServerGateway> { AccountServerGateway(get<ServerApi>()) }
            // Passing this lets FaxGatewayDefinition resolve its four dependencies from this same
            // context, and the bean's type comes from the definition's FaxGateway return type.
            bean(definition = FaxGatewayDefinition(this))
            bean<HistoryServerGateway> { HistoryServerGateway(get<ServerApi>()) }
            bean<HistoryDatabaseGateway> { HistoryDatabaseGateway(get()) }
            bean<CreditsGateway> { CreditsGatewayImpl(get<ServerApi>(), get(), get(), get(), get(), get()) }
            // Anyone asking for DeviceGateway receives the backup-device implementation.
            bean<DeviceGateway> { BackupDeviceGateway(get(), get(), get()) }
            bean<PhoneGateway> {
                PhoneGateway()
            }
            bean<FileGateway> { FileGateway(get()) }
            bean<MimeTypeGateway> { MimeTypeGateway() }
            bean<FirebaseGateway> { FirebaseGateway(get(), get()) }
            // SupportGateway is bound to the Intercom implementation.
            bean<SupportGateway> { IntercomSupportGateway(get(), get()) }
            bean<FaqGateway> {
                FaqGateway()
            }
            bean<PrivacyPolicyGateway> {
                PrivacyPolicyGateway()
            }
            bean<FirebaseAnalyticsGateway> { FirebaseAnalyticsGateway(get()) }
            bean<AppsFlyerAnalyticsGateway> { AppsFlyerAnalyticsGateway(get()) }
            bean<MixpanelAnalyticsGateway> { MixpanelAnalyticsGateway(get()) }
            // The three are pinned to the individual analytics gateways registered just above.
            bean<AnalyticsGateway> { AnalyticsGatewayImpl(get<FirebaseAnalyticsGateway>(), get<AppsFlyerAnalyticsGateway>(), get<MixpanelAnalyticsGateway>()) }
            bean<RateUsGateway> { RateUsGateway(get(), get()) }
            // Definitions scoped to the main activity
            context("main_activity") {
                // Registered under the "main_activity" context rather than the root, so its
                // instance belongs to that scope.
                bean { ShareGateway() }
            }
        }
    }
}
