/*
 * Connects the info screen's views to its InfoPm presentation model through rxpm bindings. View
 * clicks flow into presentation-model inputs, and presentation-model states and commands drive
 * visibility, text and dialog routing. Dialogs are created with this screen as their listener, so
 * their results come back through the listener methods here and are passed into presentation-model
 * inputs. onInitView sets up the toolbar and the pull-to-refresh gesture, and
 * onBindPresentationModel wires all the remaining bindings.
 */
package biz.welrodor.app.ui.info

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.welrodor.app.R
import biz.welrodor.app.data.UserSubscription
import biz.welrodor.app.data.UserSubscriptionInfo
import biz.welrodor.app.extension.hideDialog
import biz.welrodor.app.extension.showDialog
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.ui.common.SimpleDialog
import biz.welrodor.app.ui.debug_menu.ChangeServerDialog
import biz.welrodor.app.ui.debug_menu.ServerName
import biz.welrodor.app.utils.ResourceHelper
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.visibility
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.java.KoinJavaComponent
import java.text.DateFormat

class InfoScreen : Screen<InfoPm>(),
        GetAccountHistoryDialog.ResponseListener,
        SimpleDialog.ResponseListener,
        ChangeServerDialog.OnServerChangeListener,
        PasswordForDebugMenuDialog.ResponseListener {

    /**
     * Each tag is both the fragment tag used to show the dialog and the tag handed to
     * SimpleDialog, which onSimpleDialogResponse matches to route the result.
     */
    companion object {
        private const val DELETE_ACCOUNT_DIALOG_TAG = "delete_account_dialog_tag"
        private const val DELETE_DOCUMENTS_DIALOG_TAG = "delete_documents_dialog_tag"
    }

    override val screenLayout: Int =
            R.layout.screen_info

    /**
     * Resolved from Koin when the screen is constructed, and used for dialog strings, the version
     * label and the locale for subscription dates.
     */
    private val resourceHelper: ResourceHelper = KoinJavaComponent.get(ResourceHelper::class.java)

    /**
     * Wires the debug card: version-text clicks and change-server clicks go to the presentation
     * model, which decides when to show the password dialog, the card and the server picker.
     */
    private fun handleDebugMenuSection(root: View, pm: InfoPm) {
        pm.showPasswordDialog bindTo {
            router.showDialog(
                    PasswordForDebugMenuDialog.newInstance(this),
                    "password_dialog_tag")
        }

        pm.debugMenuVisibility bindTo root.findViewById<MaterialCardView>(R.id.debugCard).visibility()

        root.findViewById<MaterialTextView>(R.id.versionText).clicks() bindTo pm.versionTextClicks

        root.findViewById<MaterialTextView>(R.id.changeServerButton).clicks() bindTo pm.changeServerMenuItemClicks

        // The current server is passed in so the dialog can start from it, and the picked value
        // returns through onServerChanged.
        pm.showChangeServerDialog bindTo { currentServer: ServerName ->
            router.showDialog(
                    ChangeServerDialog
                            .newInstance(
                                    dialogTag = "change_server_dialog_tag",
                                    listener = this,
                                    currentServer = currentServer),
                    "change_server_dialog_tag")
        }

        // The state is a pair of server name and URL text. For ServerName.TEST the URL is shown
        // and the version text turns the error color; for any other server the URL is hidden and
        // the text uses the secondary color.
        pm.pickedServerState bindTo {
            val serverUrl = root.findViewById<MaterialTextView>(R.id.serverUrl)
            with(serverUrl) {
                visibility = if (it.first == ServerName.TEST) View.VISIBLE else View.GONE
                text = it.second
            }

            val textColor =
                    if (it.first == ServerName.TEST) R.color.colorError else R.color.colorOnSurfaceSecondary

            root.context?.let { context ->
                root.findViewById<MaterialTextView>(R.id.versionText).setTextColor(
                        ContextCompat.getColor(context, textColor)
                )
            }
        }
    }

    /**
     * Opens a confirmation dialog whose answer comes back in onSimpleDialogResponse under
     * DELETE_ACCOUNT_DIALOG_TAG, so the two tag arguments must stay equal to that constant.
     */
    private fun handleDeleteAccountDialogRouting(pm: InfoPm) {
        pm.showDeleteAccountDialog.bindTo {
            SimpleDialog.newInstance(
                    resourceHelper.getString(R.string.info_delete_account_alert_title),
                    resourceHelper.getString(R.string.info_delete_account_alert_message),
                    resourceHelper.getString(R.string.info_delete_account_alert_positive_button),
                    resourceHelper.getString(R.string.cancel),
                    false,
                    DELETE_ACCOUNT_DIALOG_TAG,
                    true,
                    this@InfoScreen
            ).showDialog(router, DELETE_ACCOUNT_DIALOG_TAG)
        }
    }

    /**
     * Same pattern as the delete-account dialog, but the answer is routed by
     * DELETE_DOCUMENTS_DIALOG_TAG to deleteDocumentsDialogResult.
     */
    private fun handleDeleteDocumentsDialogRouting(pm: InfoPm) {
        pm.showDeleteDocumentsDialog.bindTo {
            SimpleDialog.newInstance(
                    resourceHelper.getString(R.string.info_delete_documents_title),
                    resourceHelper.getString(R.string.info_delete_documents_description),
                    resourceHelper.getString(R.string.confirm),
                    resourceHelper.getString(R.string.cancel),
                    false,
                    DELETE_DOCUMENTS_DIALOG_TAG,
                    true,
                    this@InfoScreen
            ).showDialog(router, DELETE_DOCUMENTS_DIALOG_TAG)
        }
    }

    /**
     * Shows the account-history dialog prefilled with the email the presentation model emits. The
     * hide command finds the dialog by the same literal tag, so both literals must match for it to
     * close.
     */
    private fun handleGetAccountHistoryRouting(pm: InfoPm) {
        pm.showGetAccountHistoryDialog.bindTo { email ->
            router.showDialog(
                    GetAccountHistoryDialog.newInstance(
                            AccountHistoryBundle(
                                    dialogTag = "get_account_history_dialog_tag",
                                    email = email
                            ),
                            this
                    ),
                    "get_account_history_dialog_tag")
        }

        pm.hideGetAccountHistoryDialog.bindTo {
            router.hideDialog("get_account_history_dialog_tag")
        }
    }

    /**
     * Active layout: the error text and buy button are hidden and the period, expiry and notes are
     * shown.
     */
    private fun setViewForSubscriptionActive(root: View, subscription: UserSubscriptionInfo) {
        root.findViewById<MaterialTextView>(R.id.yourSubscriptionError).visibility = View.GONE
        root.findViewById<MaterialButton>(R.id.buySubscriptionButton).visibility = View.GONE
        root.findViewById<MaterialTextView>(R.id.subscriptionFrequency).visibility = View.VISIBLE
        root.findViewById<MaterialTextView>(R.id.subscriptionUntilDate).visibility = View.VISIBLE
        root.findViewById<MaterialTextView>(R.id.subscriptionNotes).visibility = View.VISIBLE
        root.findViewById<MaterialTextView>(R.id.subscriptionFrequency).text =
                root.context.getString(subscription.subscriptionPeriod.periodOneTime)
        // The expiry date is formatted as a short date in the helper's locale and inserted into
        // info_subscription_valid_to; a null expiration falls back to R.string.empty.
        root.findViewById<MaterialTextView>(R.id.subscriptionUntilDate).text =
                subscription.expirationTime?.let {
                    val str = DateFormat.getDateInstance(
                            DateFormat.SHORT, resourceHelper.getLocale()
                    ).format(it)
                    root.resources.getString(R.string.info_subscription_valid_to, str)
                } ?: root.resources.getString(R.string.empty)
    }

    /**
     * Inactive layout: only the buy button is visible among the subscription widgets.
     */
    private fun setViewForSubscriptionInActive(root: View) {
        root.findViewById<MaterialTextView>(R.id.yourSubscriptionError).visibility = View.GONE
        root.findViewById<MaterialButton>(R.id.buySubscriptionButton).visibility = View.VISIBLE
        root.findViewById<MaterialTextView>(R.id.subscriptionFrequency).visibility = View.GONE
        root.findViewById<MaterialTextView>(R.id.subscriptionUntilDate).visibility = View.GONE
        root.findViewById<MaterialTextView>(R.id.subscriptionNotes).visibility = View.GONE
    }

    /**
     * Error layout: only the error text is visible among the subscription widgets.
     */
    private fun setViewForSubscriptionLoadedError(root: View) {
        root.findViewById<MaterialTextView>(R.id.yourSubscriptionError).visibility = View.VISIBLE
        root.findViewById<MaterialButton>(R.id.buySubscriptionButton).visibility = View.GONE
        root.findViewById<MaterialTextView>(R.id.subscriptionFrequency).visibility = View.GONE
        root.findViewById<MaterialTextView>(R.id.subscriptionUntilDate).visibility = View.GONE
        root.findViewById<MaterialTextView>(R.id.subscriptionNotes).visibility = View.GONE
    }

    /**
     * Starts in the inactive layout, so the buy button shows before the first state arrives.
     */
    private fun showSubscriptionInfoBlock(view: View, pm: InfoPm) {
        setViewForSubscriptionInActive(view)
        // Branch order matters because an error wins even if info is present. With no error and
        // null info, no branch matches and the previous layout stays.
        pm.subscriptionState bindTo { subscription: UserSubscription ->
            when {
                subscription.error != null ->
                    setViewForSubscriptionLoadedError(view)

                // The non-null assertion is reached only when subscriptionInfo is non-null,
                // because isActive == true cannot hold for a null info.
                subscription.subscriptionInfo?.isActive == true ->
                    setViewForSubscriptionActive(view, subscription.subscriptionInfo!!)

                subscription.subscriptionInfo?.isActive == false ->
                    setViewForSubscriptionInActive(view)
            }
        }
    }

    /**
     * Forwards the email confirmed in the dialog to the presentation model.
     */
    override fun onGetAccountHistoryDialogResponse(email: String) {
        email passTo presentationModel.getAccountHistoryDialogResult
    }

    /**
     * Cancelling sends nothing to the presentation model.
     */
    override fun onGetAccountHistoryDialogCancel() { /*do nothing*/
    }

    override fun onGetPasswordDialogResponse(password: String) {
        password passTo presentationModel.getPasswordDialogResult
    }

    /**
     * Runs before the bindings. A refresh gesture pushes Unit into swipeToRefreshSubscription, and
     * the spinner it starts is cleared later by the loadingSubscriptionProgressVisibility binding.
     */
    override fun onInitView(view: View, savedViewState: Bundle?) {
        view.findViewById<MaterialToolbar>(R.id.toolbar)
                .setTitle(R.string.info_title)

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                .setOnRefreshListener {
                    Unit passTo presentationModel.swipeToRefreshSubscription
                }
    }

    override fun onServerChanged(pickedServerName: ServerName) {
        pickedServerName passTo presentationModel.pickedServerResult
    }

    /**
     * Forwards the yes/no answer to the input matching the dialog's tag; a tag matching neither
     * constant is ignored.
     */
    override fun onSimpleDialogResponse(tag: String, isOk: Boolean) {
        when (tag) {
            DELETE_ACCOUNT_DIALOG_TAG -> isOk passTo presentationModel.deleteAccountDialogResult
            DELETE_DOCUMENTS_DIALOG_TAG -> isOk passTo
                    presentationModel.deleteDocumentsDialogResult
        }
    }

    /**
     * Subscription handling is bound first, so its default inactive layout is in place before the
     * other bindings.
     */
    override fun onBindPresentationModel(view: View, pm: InfoPm) {
        showSubscriptionInfoBlock(view, pm)
        // Fills the version label from app_version with versionCode and appBuildNumber; the debug
        // binding later only recolours this same view.
        pm.appVersionData.bindTo { appVersion ->
            view.findViewById<MaterialTextView>(R.id.versionText)
                    .text = resourceHelper.getString(
                    R.string.app_version,
                    appVersion.versionCode,
                    appVersion.appBuildNumber
            )
        }

        handleDeleteAccountDialogRouting(pm)
        handleDeleteDocumentsDialogRouting(pm)
        handleGetAccountHistoryRouting(pm)

        // The progress overlay's visibility follows loadingChatProgress directly.
        pm.loadingChatProgress bindTo view.findViewById<View>(R.id.layoutProgressWithText).visibility()

        view.findViewById<MaterialButton>(R.id.buySubscriptionButton)
                .clicks() bindTo pm.buySubscriptionClicks

        view.findViewById<MaterialTextView>(R.id.faqButton)
                .clicks() bindTo pm.faqClicks

        view.findViewById<MaterialTextView>(R.id.contactSupportTeamButton)
                .clicks() bindTo pm.contactSupportTeamClicks

        view.findViewById<MaterialTextView>(R.id.privacyPolicyButton)
                .clicks() bindTo pm.privacyPolicyClicks

        view.findViewById<MaterialTextView>(R.id.getAccountHistoryButton)
                .clicks() bindTo pm.getAccountHistoryClicks

        view.findViewById<MaterialTextView>(R.id.deleteAccountButton)
                .clicks() bindTo pm.deleteAccountClicks

        view.findViewById<MaterialTextView>(R.id.deleteDocumentsButton)
                .clicks() bindTo pm.deleteDocumentsClicks

        handleDebugMenuSection(view, pm)

        // Drives the pull-to-refresh spinner, so a refresh started by the gesture or by the
        // presentation model shows and clears the same indicator.
        pm.loadingSubscriptionProgressVisibility bindTo { isVisible ->
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                    .isRefreshing = isVisible
        }
    }

    /**
     * The presentation model comes from Koin rather than being built here.
     */
    override fun providePresentationModel(): InfoPm =
            KoinJavaComponent.get(InfoPm::class.java)
}
