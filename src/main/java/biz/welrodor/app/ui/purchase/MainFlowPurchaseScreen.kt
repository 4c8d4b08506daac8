/*
 * Shows a purchase screen with a list of subscription and trial products and, when the
 * presentation model asks for it, a balance summary in place of the plain header. Product taps go
 * from the adapter delegates into selectProductToBuy. onBindPresentationModel ties each
 * presentation model stream to the views: visibility swaps the header blocks, the balance item
 * fills the toolbar and cost rows, items replace the list, and createFaxError opens a dialog. The
 * dialog's answer comes back through onSimpleDialogResponse and is passed on to
 * createFaxErrorDialogResponse.
 */
package biz.welrodor.app.ui.purchase

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.interactors.billing.subscription.toSubzItem
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.ui.common.SimpleDialog
import biz.welrodor.app.ui.common.text_item.GeneralTextAdapterDelegate
import biz.welrodor.app.ui.confirmation.ConfirmationBalanceItem
import biz.welrodor.app.ui.purchase.delegates.BuySubscriptionAdapterDelegate
import biz.welrodor.app.ui.purchase.delegates.BuyTrialAdapterDelegate
import biz.welrodor.app.extension.showDialog
import biz.welrodor.app.extension.textAppearance
import biz.welrodor.app.extension.visible
import biz.welrodor.app.utils.ResourceHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.java.KoinJavaComponent

class MainFlowPurchaseScreen : Screen<MainFlowPurchasePm>(),
    SimpleDialog.ResponseListener {

    private val resourceHelper: ResourceHelper = KoinJavaComponent.get(ResourceHelper::class.java)

    /**
     * Trial items are mapped with toSubzItem first, so both buy delegates feed the same
     * selectProductToBuy action. GeneralTextAdapterDelegate is registered alongside them.
     */
    private val productsAdapter = BaseListDelegationAdapter<ListItem>(
        BuySubscriptionAdapterDelegate { it passTo presentationModel.selectProductToBuy },
        BuyTrialAdapterDelegate { it.toSubzItem() passTo presentationModel.selectProductToBuy },

            GeneralTextAdapterDelegate())

    override val screenLayout: Int = biz.welrodor.app.R.layout.screen_mainflow_purchase

    override fun providePresentationModel(): MainFlowPurchasePm {
        return KoinJavaComponent.get(MainFlowPurchasePm::class.java)
    }

    /**
     * The adapter is a field, so the lists pushed later by pm.items reach the same instance that
     * is attached here. setHasFixedSize assumes the list's own size does not change with its
     * contents.
     */
    override fun onInitView(view: View, savedViewState: Bundle?) {
        view.findViewById<RecyclerView>(biz.welrodor.app.R.id.confirmationRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = productsAdapter
        }
    }

    override fun onBindPresentationModel(view: View, pm: MainFlowPurchasePm) {
        // When true, this shows the balance block and the advantages header and hides the plain
        // header and the no-commitment text. When false, each of these is reversed.
        pm.isBalanceConfirmationItemVisible bindTo {
            view.findViewById<ConstraintLayout>(biz.welrodor.app.R.id.itemConfirmationBalance).visible(it, true)
            view.findViewById<Group>(biz.welrodor.app.R.id.group_subscriptionHeaderAdvantages).visible(it, true)
            view.findViewById<Group>(biz.welrodor.app.R.id.group_subscriptionHeader).visible(!it, true)
            view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.noCommitmentText).visible(!it, true)
        }

        pm.balanceConfirmationItem bindTo { setBalanceConfirmationView(view, it) }

        pm.items bindTo { items -> productsAdapter.changeItems(items) }
        pm.createFaxError bindTo { showCreateFaxErrorDialog(it) }
    }

    /**
     * Only the create-fax-error tag is handled; a response with any other tag is ignored.
     */
    override fun onSimpleDialogResponse(tag: String, isOk: Boolean) {
        when (tag) {
            CREATE_FAX_ERROR_DIALOG_TAG -> {
                isOk passTo presentationModel.createFaxErrorDialogResponse
            }
        }
    }

    /**
     * Runs on every balanceConfirmationItem emission and rewrites the toolbar and all of the cost,
     * balance, pages and rate texts. The balance row is always given the error text appearance.
     */
    private fun setBalanceConfirmationView(view: View, item: ConfirmationBalanceItem) {
        view.findViewById<AppBarLayout>(biz.welrodor.app.R.id.appbar).findViewById<Toolbar>(biz.welrodor.app.R.id.toolbar).let {
            it.title = view.resources.getString(item.titleResId)
            it.setNavigationIcon(biz.welrodor.app.R.drawable.ic_arrow_back_white_24dp)
            // The back arrow does not navigate here itself; it only signals backAction.
            it.setNavigationOnClickListener { Unit passTo presentationModel.backAction }
        }
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.costText).text = item.totalPrice.toString()
        // getQuantityText picks the plural form by count, so a totalPrice of 1 and a totalPrice of
        // 5 can get different label wording.
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.costCreditsText).text = view.resources.getQuantityText(
            biz.welrodor.app.R.plurals.confirmation_credits, item.totalPrice)
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.balanceText).text = item.balance.toString()
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.balanceCreditsText).text = view.resources.getQuantityText(
            biz.welrodor.app.R.plurals.confirmation_credits, item.balance)
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.balanceText).textAppearance(biz.welrodor.app.R.style.CreditsValue_Error)
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.balanceCreditsText).textAppearance(biz.welrodor.app.R.style.CreditsLabel_Error)
        // The count is passed both as the plural selector and as the format argument, so a
        // pagesCount of 3 selects the matching form and fills in the number 3.
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.pagesCountLabel).text = view.resources.getQuantityString(
            biz.welrodor.app.R.plurals.confirmation_pages_count, item.pagesCount, item.pagesCount)
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.rateText).text = view.resources.getQuantityString(
            biz.welrodor.app.R.plurals.confirmation_rate, item.ratePerPage, item.ratePerPage)
        // Puts the country image in the left slot, with no drawable in the top, right or bottom
        // slots.
        view.findViewById<MaterialTextView>(biz.welrodor.app.R.id.rateText).setCompoundDrawablesWithIntrinsicBounds(item.country.imageResId, 0, 0, 0)
    }

    /**
     * The dialog has an empty title and a localized OK button. Because targetController is this
     * screen, the user's answer returns to onSimpleDialogResponse under the same tag that is used
     * to show the dialog.
     */
    private fun showCreateFaxErrorDialog(errorMessage: String) {
        SimpleDialog.newInstance(
            title = EMPTY_STRING,
            message = errorMessage,
            ok = resourceHelper.getString(biz.welrodor.app.R.string.ok),
            dialogTag = CREATE_FAX_ERROR_DIALOG_TAG,
            cancelable = true,
            targetController = this
        ).showDialog(router, CREATE_FAX_ERROR_DIALOG_TAG)
    }

    companion object {
        private const val CREATE_FAX_ERROR_DIALOG_TAG = "create_fax_error_dialog_tag"
        private const val EMPTY_STRING = ""
    }
}
