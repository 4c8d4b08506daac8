/*
 * One View.OnClickListener serves several screens: actionId picks a branch, and that branch casts
 * the untyped wrapped and item values to the types it needs before calling into them. A wrong
 * pairing of actionId with the two values throws ClassCastException when the view is clicked, not
 * when the listener is built. Any actionId other than 0 to 6, including negatives, falls to the
 * last branch, which passes the PlanItem's product to the PlanViewHolder's callback.
 */
package delegates

import android.view.View
import biz.welrodor.app.ui.country.CountryAdapter
import biz.welrodor.app.ui.dialogs.documentpicker.DocumentSourceValueItemAdapterDelegate
import biz.welrodor.feature.billing.internal.presentation.PlanItem
import biz.welrodor.feature.debugpanel.internal.domain.PrefItem
import biz.welrodor.feature.inboundnumberprovision.api.BelleTecProvisionDialog
import biz.welrodor.feature.inboundnumberprovision.internal.presentation.FaxNumberSelected
import biz.welrodor.feature.inboundnumberprovision.internal.presentation.BelleTecProvisionState
import biz.welrodor.feature.inboundnumberprovision.internal.presentation.ProvisionActions
import biz.welrodor.feature.inboxscreen.api.InboxScreen
import biz.welrodor.feature.inboxscreen.internal.presentation.InboxItem
import biz.welrodor.feature.inboxscreen.internal.presentation.InboxSubsWarningState
import biz.welrodor.feature.inboxscreen.internal.presentation.viewholder.InboxItemViewHolder
import clickhandling.ClickThrottle
import clickhandling.ThrottledClickHandler
import billingholders.PlanViewHolder

/**
 * Click listener shared by several screens; actionId selects which handler runs.
 */
class DelegateClickListener(wrappedViewHolder: Any, actionId: Int, item: Any) :
    View.OnClickListener {

    /**
     * wrapped and item are stored as Any; only actionId fixes what they must actually be.
     */
    private val wrapped = wrappedViewHolder
    private val actionId = actionId
    private val item = item

    override fun onClick(v: View) {
        when (actionId) {
            // Branch 0 sends the PrefItem's value, not the item itself, to the holder's callback;
            // branch 5 does the same for an InboxItem.
            0 -> (wrapped as PrefItemViewHolder).onClickListener.invoke(
                (item as PrefItem).value
            )

            // In branches 1 and 2, item is a view holder rather than a data item, and it goes to a
            // static handleItemClick together with its adapter and the clicked view.
            1 -> CountryAdapter.ViewHolder.handleItemClick(
                wrapped as CountryAdapter,
                item as CountryAdapter.ViewHolder,
                v
            )

            2 -> DocumentSourceValueItemAdapterDelegate.ViewHolder.handleItemClick(
                wrapped as DocumentSourceValueItemAdapterDelegate,
                item as DocumentSourceValueItemAdapterDelegate.ViewHolder,
                v
            )

            // Branch 3 acts on the provision state's action. Confirm sets flagState to true
            // without dismissing, FaxNumberSelected and Close dismiss, SelectNumber dismisses and
            // then launches number selection, and any other action does nothing.
            3 -> {
                val dialog = wrapped as BelleTecProvisionDialog
                val state = item as BelleTecProvisionState
                val viewModel = dialog.viewModel
                val params = dialog.params
                val action = state.action
                if (action == ProvisionActions.Confirm) {
                    viewModel.flagState.d(true)
                } else {
                    val dismissEvents = viewModel.dismissEvents
                    if (action is FaxNumberSelected) {
                        // The cover page gets the chosen fax number before the dismiss event is
                        // sent.
                        viewModel.coverPageUpdater.updateCoverPageWithFaxNumber(action.faxNumber)
                        dismissEvents.d(Unit)
                    } else if (action == ProvisionActions.SelectNumber) {
                        // The dismiss event is sent before number selection is launched with the
                        // dialog's numberSelectionArgs.
                        dismissEvents.d(Unit)
                        viewModel.numberSelectionLauncher.launchNumberSelection(params.numberSelectionArgs)
                    } else if (action == ProvisionActions.Close) {
                        dismissEvents.d(Unit)
                    }
                }
            }

            // Branch 4 opens the subscription screen with the flow carried by the inbox warning
            // state.
            4 -> {
                val screen = wrapped as InboxScreen
                val viewModel = screen.viewModel
                val flow = (item as InboxSubsWarningState).subscriptionFlow
                val openSubscription = viewModel.openSubscription
                openSubscription.navigator.openSubscriptionScreen(flow)
            }

            5 -> (wrapped as InboxItemViewHolder).onClickListener.invoke(
                (item as InboxItem).value
            )

            // Branch 6 runs item's own listener first and reports to the throttle with 1 only
            // after that call returns. If the listener throws, onClickHandled is not reached.
            6 -> {
                val handler: ClickThrottle = wrapped as ThrottledClickHandler
                (item as View.OnClickListener).onClick(v)
                handler.onClickHandled(1)
            }

            else -> (wrapped as PlanViewHolder).onClickListener.invoke(
                (item as PlanItem).product
            )
        }
    }

}
