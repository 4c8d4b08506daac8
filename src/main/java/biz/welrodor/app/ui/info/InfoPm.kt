/*
 * Drives the app's info screen as an rxpm presentation model: the view feeds clicks and dialog
 * answers in through actions, and reads states and one-shot commands back out. onCreate wires
 * every handler once, and untilDestroy ties each subscription to the model's lifetime.
 * Subscription data reaches subscriptionState by two paths, a connectivity-driven stream and
 * pull-to-refresh, and isSubscriptionLoading from the first gates the second. Destructive and
 * network actions go from click to confirmation command to dialog result action to a service call.
 * Errors from that call become alerts, and retry keeps the action stream subscribed.
 */
package biz.welrodor.app.ui.info

import accounthistory.AccountHistoryService

import analytics.layers.AnalyticsDocumentsLayer

import billing.subscription.SubscriptionService

import biz.welrodor.app.R
import biz.welrodor.app.data.AppVersion
import biz.welrodor.app.data.UserSubscription
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import biz.welrodor.app.gateway.SupportGateway
import biz.welrodor.app.navigation.CloseApp
import biz.welrodor.app.navigation.OpenBuySubscriptionInfoScreen
import biz.welrodor.app.navigation.OpenFaqScreen
import biz.welrodor.app.navigation.OpenPrivacyPolicyScreen
import biz.welrodor.app.navigation.OpenSupportScreen
import biz.welrodor.app.network.error.isInternetConnectionError
import biz.welrodor.app.ui.common.ScreenPm
import biz.welrodor.app.ui.debug_menu.ServerName
import biz.welrodor.app.utils.ResourceHelper

import debug.DebugMenuService
import debug.ServerName as DebugServerName

import deletion.DeleteAccountService
import deletion.DeleteFilesProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.Pair

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.bindProgress
import me.dmdev.rxpm.command
import me.dmdev.rxpm.skipWhileInProgress
import me.dmdev.rxpm.state

import metrics.events.AnalyticsTracker

import biz.welrodor.app.system.NetworkHelper

import timber.log.Timber

/**
 * appVersion is a plain constructor parameter, not a property, because it is only read once to
 * seed appVersionData.
 */
class InfoPm constructor(
    private val accountHistoryService: AccountHistoryService,
    private val supportGateway: SupportGateway,
    private val analyticsGateway: AnalyticsGateway,
    private val deleteAccountService: DeleteAccountService,
    private val resourceHelper: ResourceHelper,
    private val networkHelper: NetworkHelper,
    private val subscriptionService: SubscriptionService,
    private val debugMenuService: DebugMenuService,
    private val deleteFilesProvider: DeleteFilesProvider,
    private val analytics: AnalyticsTracker,
    appVersion: AppVersion
) : ScreenPm() {
    /**
     * Tuning for the debug-menu gesture: CLICKS_COUNT taps on the version text within
     * TIME_TO_CLICK_SECONDS seconds ask for a password.
     */
    companion object {
        const val CLICKS_COUNT = 5
        const val TIME_TO_CLICK_SECONDS = 2L
    }

    /**
     * True from a support click until support registration completes or fails, so the view can
     * show a spinner while the chat is prepared.
     */
    val loadingChatProgress = state(false)

    /**
     * Set by bindProgress while history is being sent; skipWhileInProgress drops further dialog
     * results until it clears.
     */
    private val getAccountHistoryProgress = state(false)
    val showDeleteAccountDialog = command<Unit>()
    val showDeleteDocumentsDialog = command<Unit>()
    /**
     * Carries the email from accountHistoryService.getUserEmail(), so the dialog shows it before
     * the user confirms.
     */
    val showGetAccountHistoryDialog = command<String>()
    val hideGetAccountHistoryDialog = command<Unit>()

    val buySubscriptionClicks = action<Unit>()
    val faqClicks = action<Unit>()
    val contactSupportTeamClicks = action<Unit>()
    val privacyPolicyClicks = action<Unit>()
    val getAccountHistoryClicks = action<Unit>()
    val deleteAccountClicks = action<Unit>()
    val deleteDocumentsClicks = action<Unit>()

    val deleteAccountDialogResult = action<Boolean>()
    val deleteDocumentsDialogResult = action<Boolean>()
    /**
     * Delivers the string the dialog returns, which is passed straight to sendAccountHistory.
     */
    val getAccountHistoryDialogResult = action<String>()

    /**
     * Set on each update from the connectivity stream and cleared once that update is published;
     * it serves only as the in-progress gate for swipe-to-refresh.
     */
    private val isSubscriptionLoading = state(false)
    val subscriptionState = state<UserSubscription>()
    val swipeToRefreshSubscription = action<Unit>()
    /**
     * Drives the refresh indicator separately from isSubscriptionLoading, so a connectivity update
     * does not show the swipe spinner.
     */
    val loadingSubscriptionProgressVisibility = state(false)

    val appVersionData = state(appVersion)

    val showPasswordDialog = command<Unit>()
    val getPasswordDialogResult = action<String>()
    /**
     * Raised by bindProgress while enableDebugMenu runs, so a second password result arriving
     * meanwhile is skipped.
     */
    private val getPasswordProgress = state(false)

    /**
     * Starts false and is set from debugMenuService by checkDefaultDebugMenuVisibility during
     * onCreate.
     */
    val debugMenuVisibility = state<Boolean>(false)
    val versionTextClicks = action<Unit>()

    //region DebugMenu
    val changeServerMenuItemClicks = action<Unit>()
    /**
     * Uses the UI ServerName enum; the service's enum is a separate type, matched to it by
     * constant name.
     */
    val showChangeServerDialog = command<ServerName>()
    val pickedServerResult = action<ServerName>()
    //endregion

    val pickedServerState =
        state(
            ServerName.valueOf(debugMenuService.currentServer().name) to
                debugMenuService.currentServer().address()
        )

    private fun checkDefaultDebugMenuVisibility() {
        debugMenuVisibility accept debugMenuService.isDebugMenuEnabled()
    }

    /**
     * Listens to connectivity for the model's lifetime and reacts only to changes, because
     * distinctUntilChanged drops repeated true or false values.
     */
    private fun getSubscriptionInfo() {
        networkHelper
            .isNetworkAvailableObservable()
            .distinctUntilChanged()
            .doOnNext {
                // Offline is published as a subscription with no data and a bare Throwable, so the
                // view gets an error state without a network call.
                if (!it)
                    subscriptionState.consumer.accept(UserSubscription(
                        null, Throwable()
                    ))
            }
            .filter { it }
            .flatMap {
                // Each return to online subscribes again to the service's subscription updates.
                subscriptionService
                    .observeSubscription()
            }
            .doOnNext { isSubscriptionLoading.consumer.accept(true) }
            .subscribe({
                subscriptionState.consumer.accept(it)
                isSubscriptionLoading.consumer.accept(false)
            }, {
                // There is no retry, so an error here ends the stream; the failure is stored in
                // the state for the view, and the loading gate is released.
                it.printStackTrace()
                subscriptionState.consumer.accept(UserSubscription(
                    null, it
                ))
                isSubscriptionLoading.consumer.accept(false)
            }).untilDestroy()
    }

    /**
     * Two-step flow: a click only asks for confirmation, and deletion starts only when the dialog
     * answers true.
     */
    private fun handleDeleteAccountAction() {
        deleteAccountClicks.observable
            .subscribe(showDeleteAccountDialog.consumer)
            .untilDestroy()

        deleteAccountDialogResult.observable
            .filter { it }
            .flatMapCompletable {
                // The alert is raised before retry resubscribes, so a failed deletion leaves the
                // user on the screen and a later confirmation can try again.
                deleteAccountService
                    .delete()
                    .doOnError {
                        showAlert.consumer.accept(resourceHelper.getString(R.string.info_delete_account_error_message))
                    }
                    .doOnComplete {
                        // After a successful deletion the app is closed through a navigation
                        // message instead of returning to this screen.
                        sendNavigationMessage(CloseApp())
                    }
            }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    /**
     * Same confirmation pattern as account deletion. Analytics records each confirmed request
     * before the files are cleared, so requests that later fail are counted too.
     */
    private fun handleDeleteLocalDocumentsAction() {
        deleteDocumentsClicks.observable
            .subscribe(showDeleteDocumentsDialog.consumer)
            .untilDestroy()

        deleteDocumentsDialogResult.observable
            .filter { it }
            .doOnNext {
                analytics.track(AnalyticsDocumentsLayer::class) {
                    it.trackDocumentsDeleted()
                }
            }
            .flatMapCompletable {
                // Both outcomes end in a plain alert, success included; retry keeps later
                // confirmations working after a failure.
                deleteFilesProvider.clearAllExceptTemporaryBinazired()
                    .doOnError { showAlert.consumer.accept(resourceHelper.getString(R.string.info_delete_documents_error)) }
                    .doOnComplete { showAlert.consumer.accept(resourceHelper.getString(R.string.info_delete_documents_success)) }
            }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    /**
     * Taps are ignored once the debug menu is enabled, so the gesture only unlocks it.
     */
    private fun handleEnableDebugMenuAction() {
        versionTextClicks.observable
            .filter { !debugMenuService.isDebugMenuEnabled() }
            // collects the clicks that follow the first one within the time window
            .publish { p -> p.buffer(p) { _ -> Observable.timer(TIME_TO_CLICK_SECONDS, TimeUnit.SECONDS) } }
            .filter { it.size == CLICKS_COUNT }
            .subscribe({
                // Fires for each buffer that ends up holding exactly CLICKS_COUNT taps; with the
                // defaults that is five taps within two seconds.
                showPasswordDialog accept Unit
            }, {})
            .untilDestroy()

        getPasswordDialogResult.observable
            .skipWhileInProgress(getPasswordProgress.observable)
            .flatMapCompletable {
                // fromAction turns an exception from enableDebugMenu into an error that retry
                // absorbs, and visibility turns on only after completion.
                Completable
                    .fromAction { debugMenuService.enableDebugMenu() }
                    .bindProgress(getPasswordProgress.consumer)
                    .doOnComplete { debugMenuVisibility accept true }
            }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    /**
     * Each click is mapped to the email read at that moment, so the dialog shows the current
     * value.
     */
    private fun handleSendAccountHistoryAction() {
        getAccountHistoryClicks.observable
            .map { accountHistoryService.getUserEmail() }
            .subscribe(showGetAccountHistoryDialog.consumer)
            .untilDestroy()

        getAccountHistoryDialogResult.observable
            .skipWhileInProgress(getAccountHistoryProgress.observable)
            .flatMapCompletable {
                // doOnEvent runs on both completion and error and is placed before the other
                // callbacks, so the dialog is hidden before either alert appears.
                accountHistoryService
                    .sendAccountHistory(it)
                    .bindProgress(getAccountHistoryProgress.consumer)
                    .doOnEvent { hideGetAccountHistoryDialog.consumer.accept(Unit) }
                    .doOnError {
                        // Errors recognised as connection failures get the no-internet text; any
                        // other error gets the general failure text.
                        val messageId = when (it.isInternetConnectionError()) {
                            true -> R.string.info_get_account_history_fail_alert_no_internet_message
                            false -> R.string.info_get_account_history_fail_alert_message
                        }
                        showAlert.consumer.accept(resourceHelper.getString(messageId))
                    }
                    .doOnComplete {
                        // Success uses the titled alert, while failures use the plain one.
                        showAlertWithTitle.consumer.accept(Pair(resourceHelper.getString(R.string.info_get_account_history_success_alert_title),
                                resourceHelper.getString(R.string.info_get_account_history_success_alert_message)))
                    }
            }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    /**
     * The dialog opens with the current server, converted from the service's enum to the UI enum
     * by name.
     */
    private fun handleServerChangeAction() {
        changeServerMenuItemClicks.observable
            .map { ServerName.valueOf(debugMenuService.currentServer().name) }
            .subscribe({
                showChangeServerDialog accept it
            }, {})
            .untilDestroy()

        // The displayed name and address pair is updated before the switch is attempted. A name
        // missing from either enum makes valueOf throw, and retry then resubscribes.
        pickedServerResult.observable
            .doOnNext { pickedServerState accept (it to DebugServerName.valueOf(it.name).address()) }
            .map { DebugServerName.valueOf(it.name) }
            .flatMapCompletable {
                // On completion the app is closed; a failed change is absorbed by retry and the
                // screen stays open.
                debugMenuService
                    .changeServer(it)
                    .doOnComplete { sendNavigationMessage(CloseApp()) }
            }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    private fun navigateToFaq() {
        faqClicks.observable
            .subscribe {
                sendNavigationMessage(OpenFaqScreen())
            }
            .untilDestroy()
    }

    private fun navigateToPaywall() {
        buySubscriptionClicks.observable
            .doOnNext {
                // The analytics event is sent before navigation for every click.
                analyticsGateway.buySubscriptionsInfoButtonClicked()
            }
            .subscribe {
                sendNavigationMessage(OpenBuySubscriptionInfoScreen())
            }
            .untilDestroy()
    }

    private fun navigateToPrivacyPolicy() {
        privacyPolicyClicks.observable
            .subscribe {
                sendNavigationMessage(OpenPrivacyPolicyScreen())
            }
            .untilDestroy()
    }

    /**
     * Registers the user with support before opening the chat; progress is cleared on both
     * outcomes, and retry keeps later clicks working after a failure.
     */
    private fun navigateToSupport() {
        contactSupportTeamClicks.observable
            .doOnNext { loadingChatProgress.consumer.accept(true) }
            .flatMapCompletable {
                supportGateway
                    .registerUser()
                    .doOnComplete {
                        // Navigation is sent before the progress flag clears, so the spinner stays
                        // up until the chat screen is requested.
                        sendNavigationMessage(OpenSupportScreen())
                        loadingChatProgress.consumer.accept(false)
                    }
                    .doOnError { loadingChatProgress.consumer.accept(false) }
            }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    /**
     * Refresh requests are dropped while the connectivity stream reports loading; network
     * availability is read once per request.
     */
    private fun swipeToRefreshSubscription() {
        swipeToRefreshSubscription.observable
            .skipWhileInProgress(isSubscriptionLoading.observable)
            .doOnNext { loadingSubscriptionProgressVisibility.consumer.accept(true) }
            .map { networkHelper.isNetworkAvailable() }
            .switchMapSingle {
                // Offline publishes the same empty error subscription as the connectivity stream
                // without calling the service; switchMapSingle drops a slower earlier refresh when
                // a new one starts.
                when (it) {
                    true -> subscriptionService.getSubscription()
                    false -> Single.just(UserSubscription(
                        null, Throwable()
                    ))
                }
            }
            .subscribe({
                subscriptionState.consumer.accept(it)
                loadingSubscriptionProgressVisibility.consumer.accept(false)
            }, {
                // A failed refresh keeps the previous subscriptionState and only hides the
                // indicator.
                it.printStackTrace()
                loadingSubscriptionProgressVisibility.consumer.accept(false)
            })
            .untilDestroy()
    }

    /**
     * Subscribes every handler once. checkDefaultDebugMenuVisibility runs before
     * handleEnableDebugMenuAction, so the initial flag matches the service before taps are
     * handled.
     */
    override fun onCreate() {
        super.onCreate()

        Timber.d("billing getSubscriptionPacksFromGooglePlay infoPM init")

        getSubscriptionInfo()
        swipeToRefreshSubscription()
        checkDefaultDebugMenuVisibility()
        handleEnableDebugMenuAction()

        handleServerChangeAction()

        navigateToPaywall()
        navigateToFaq()
        navigateToSupport()
        navigateToPrivacyPolicy()

        handleSendAccountHistoryAction()
        handleDeleteAccountAction()
        handleDeleteLocalDocumentsAction()
    }
}
