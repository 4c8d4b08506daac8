/*
 * Shows one of three purchase layouts, chosen by the experiment group that the presentation model
 * emits, and sends the user's choices back to it. onInitView sets up layout managers for the
 * lists. onBindPresentationModel then binds the progress overlay and reacts to each
 * list-with-experiment value. For each value it shows the group's container, builds an adapter
 * that routes taps into a model action, attaches that adapter and loads the items. A separate
 * binding keeps the Test2 save button and renewal text in step with the selected item.
 */
package biz.welrodor.app.ui.purchase.experiments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import biz.welrodor.app.R
import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.formatters.PriceFormatter
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.utils.ResourceHelper

import com.jakewharton.rxbinding2.view.visibility
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

import org.koin.java.KoinJavaComponent.get

class MainFlowPaywallExperimentScreen : Screen<MainFlowPaywallExperimentPm>() {

    /**
     * Resolved from Koin when the screen is constructed; only the Test2 button binding uses it,
     * for formatted strings.
     */
    private val resourceHelper: ResourceHelper = get(ResourceHelper::class.java)

    override val screenLayout = R.layout.screen_paywall

    /**
     * Runs before binding, so each list already has a LinearLayoutManager when an adapter is
     * attached; without one, a RecyclerView lays out no items.
     */
    override fun onInitView(view: View, savedViewState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.paywallListExperiment1).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(R.id.paywallListExperiment1).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.paywallListExperiment2).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(R.id.paywallListExperiment2).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.confirmationRecyclerView).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(R.id.paywallListExperiment2).setHasFixedSize(true)

    }

    override fun onBindPresentationModel(view: View, pm: MainFlowPaywallExperimentPm) {
        // The overlay's visibility follows the model's stream directly.
        pm.progressBarVisibility bindTo view.findViewById<FrameLayout>(R.id.progress).visibility()

        // Shared by the three branches so that changeItems runs in one place after the when; each
        // emission builds a fresh adapter that replaces the previous one.
        var paywallAdapter: BaseListDelegationAdapter<ListItem>? = null

        // Each experiment group shows its own list with its own adapter
        pm.listWithExperiment bindTo {
            // Base does not use an experiment list; it fills the main-flow
            // confirmationRecyclerView instead.
            when (it.experimentGroup) {
                is ExperimentGroup.Test1 -> {
                    setListVisibleExp1(view)
                    // Test1 and Base send tapped items to selectProductToBuy, while Test2 sends
                    // them to selectItemActionExp2, which feeds the button binding below.
                    paywallAdapter = it.experimentGroup.getPaywallAdapter { item ->
                        item passTo presentationModel.selectProductToBuy
                    }
                    view.findViewById<RecyclerView>(R.id.paywallListExperiment1).adapter = paywallAdapter

                }
                is ExperimentGroup.Base -> {
                    setListVisibleExpBase(view)

                    paywallAdapter = it.experimentGroup.getPaywallAdapter { item ->
                        item passTo presentationModel.selectProductToBuy
                    }
                    view.findViewById<RecyclerView>(R.id.confirmationRecyclerView).adapter = paywallAdapter
                }
                is ExperimentGroup.Test2 -> {
                    setListVisibleExp2(view)

                    paywallAdapter = it.experimentGroup.getPaywallAdapter { item ->
                        item passTo presentationModel.selectItemActionExp2
                    }
                    view.findViewById<RecyclerView>(R.id.paywallListExperiment2).adapter = paywallAdapter
                }
            }
            // Items are loaded only after the adapter is attached to its list.
            paywallAdapter?.changeItems(it.list)
        }

        // Called once per bind; it adds its own subscription and click listener apart from the
        // list binding.
        experiment2SetSubscriptionButton(view, pm)

    }

    /**
     * Each of the three helpers makes exactly one root container visible and hides the other two.
     */
    internal fun setListVisibleExp1(root: View) {
        root.findViewById<View>(R.id.screen_paywall_experiment_1).visibility = View.VISIBLE
        root.findViewById<View>(R.id.screen_paywall_experiment_2).visibility = View.GONE
        root.findViewById<View>(R.id.screen_mainflow_purchase).visibility = View.GONE
    }

    /**
     * Base also hides the balance row and the advantages header, and shows the plain header and
     * the no-commitment note inside the main-flow layout.
     */
    internal fun setListVisibleExpBase(root: View) {
        root.findViewById<View>(R.id.screen_paywall_experiment_1).visibility = View.GONE
        root.findViewById<View>(R.id.screen_paywall_experiment_2).visibility = View.GONE
        root.findViewById<View>(R.id.screen_mainflow_purchase).visibility = View.VISIBLE
        root.findViewById<ConstraintLayout>(R.id.itemConfirmationBalance).visibility = View.GONE

        root.findViewById<Group>(R.id.group_subscriptionHeaderAdvantages).visibility = View.GONE
        root.findViewById<Group>(R.id.group_subscriptionHeader).visibility = View.VISIBLE
        root.findViewById<MaterialTextView>(R.id.noCommitmentText).visibility = View.VISIBLE
    }

    internal fun setListVisibleExp2(root: View) {
        root.findViewById<View>(R.id.screen_paywall_experiment_1).visibility = View.GONE
        root.findViewById<View>(R.id.screen_paywall_experiment_2).visibility = View.VISIBLE
        root.findViewById<View>(R.id.screen_mainflow_purchase).visibility = View.GONE
    }

    /**
     * Restyles the shared save button and the renewal line each time the model emits a selected
     * Test2 item.
     */
    private fun experiment2SetSubscriptionButton(view: View, pm: MainFlowPaywallExperimentPm) {
        pm.itemSelectedExp2 bindTo {
            // A yearly item gets save-and-continue text that includes its savings value, on an
            // orange background; every other period gets plain continue text with the selector
            // colour.
            if (it.subscriptionPeriod == SubscriptionPeriod.YEARLY) {
                view.findViewById<MaterialButton>(R.id.saveButton).text = resourceHelper.getString(R.string.paywall_button_save_and_continue, it.savings)
                view.findViewById<MaterialButton>(R.id.saveButton).setBackgroundColor(ContextCompat.getColor(view.context, R.color.orange))
            } else {
                view.findViewById<MaterialButton>(R.id.saveButton).text = resourceHelper.getString(R.string.paywall_button_continue)
                view.findViewById<MaterialButton>(R.id.saveButton).setBackgroundColor(ContextCompat.getColor(view.context, R.color.contained_button_background_selector))
            }
            // The price is formatted for the item's own currency, and the period label is a string
            // resource held on SubscriptionPeriod; both fill the auto-renew template.
            val price = PriceFormatter.obtainWith(it.currency).format(it.price)
            val period = resourceHelper.getString(it.subscriptionPeriod.period)
            view.findViewById<MaterialTextView>(R.id.autorenewTextExperiment2).text = resourceHelper.getString(R.string.paywall_plan_auto_renews_for, price, period)
        }

        // The click sends only Unit and carries no item.
        view.findViewById<MaterialButton>(R.id.saveButton).setOnClickListener {
            Unit passTo pm.continueButtonClickExp2
        }

    }

    /**
     * Resolved from Koin rather than constructed here, so its dependencies come from the DI graph.
     */
    override fun providePresentationModel(): MainFlowPaywallExperimentPm = get(MainFlowPaywallExperimentPm::class.java)

}
