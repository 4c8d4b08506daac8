/*
 * Shows a purchase screen whose layout holds three alternative product lists, and makes one of
 * three containers visible based on the experiment group carried by each list emission from the
 * presentation model. onInitView gives every list a linear layout manager up front.
 * onBindPresentationModel then binds progress visibility, installs the adapter supplied by the
 * experiment group on the matching list and fills it with the emitted items. Item taps go back to
 * the model as selections; in the second test group, a selection also restyles the save button and
 * rewrites the auto-renew text, and that button's clicks are sent on separately.
 */
package biz.welrodor.app.ui.purchase

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.R
import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.formatters.PriceFormatter
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.ui.purchase.experiments.ExperimentGroup
import biz.welrodor.app.utils.ResourceHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding2.view.visibility
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.java.KoinJavaComponent

class InfoFlowPurchaseScreen : Screen<InfoFlowPurchasePm>() {

    /**
     * Resolved from Koin when the screen is constructed and used only to build the button and
     * auto-renew strings.
     */
    private val resourceHelper: ResourceHelper = KoinJavaComponent.get(ResourceHelper::class.java)

    override val screenLayout: Int = R.layout.screen_paywall

    override fun providePresentationModel(): InfoFlowPurchasePm =
        KoinJavaComponent.get(InfoFlowPurchasePm::class.java)

    override fun onInitView(view: View, savedViewState: Bundle?) {
        // All three lists get a layout manager, because which one is shown is known only once the
        // first list emission arrives.
        view.findViewById<RecyclerView>(R.id.confirmationRecyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            setHasFixedSize(true)
        }

        view.findViewById<RecyclerView>(R.id.paywallListExperiment1).apply {
            layoutManager = LinearLayoutManager(view.context)
            setHasFixedSize(true)
        }

        view.findViewById<RecyclerView>(R.id.paywallListExperiment2).apply {
            layoutManager = LinearLayoutManager(view.context)
            setHasFixedSize(true)
        }
    }

    override fun onBindPresentationModel(view: View, pm: InfoFlowPurchasePm) {

        pm.progressBarVisibility bindTo view.findViewById<FrameLayout>(R.id.progress).visibility()

        // Adapter of the list shown for the current experiment group
        var adapter: BaseListDelegationAdapter<ListItem>? = null

        // On every emission, the adapter returned by the group's getPaywallAdapter becomes the
        // adapter of the list for that group. Base and Test1 route taps to selectProductToBuy;
        // Test2 routes them to selectItemActionExp2.
        pm.listWithExperiment bindTo {
            when (it.experimentGroup) {
                is ExperimentGroup.Base -> {
                    view.setListVisibleExpBase()
                    adapter = it.experimentGroup.getPaywallAdapter { item ->
                        item passTo presentationModel.selectProductToBuy
                    }
                    view.findViewById<RecyclerView>(R.id.confirmationRecyclerView).adapter = adapter
                }
                is ExperimentGroup.Test1 -> {
                    view.setListVisibleExp1()
                    adapter = it.experimentGroup.getPaywallAdapter { item ->
                        item passTo presentationModel.selectProductToBuy
                    }
                    view.findViewById<RecyclerView>(R.id.paywallListExperiment1).adapter = adapter
                }
                is ExperimentGroup.Test2 -> {
                    view.setListVisibleExp2()
                    adapter = it.experimentGroup.getPaywallAdapter { item ->
                        item passTo presentationModel.selectItemActionExp2
                    }
                    view.findViewById<RecyclerView>(R.id.paywallListExperiment2).adapter = adapter
                }
            }
            // Runs after the branch, so whichever list was just chosen gets the emitted items. The
            // safe call skips it while no adapter has been assigned.
            adapter?.changeItems(it.list)
        }

        experiment2SetSubscriptionButton(view, pm)
    }

    private fun experiment2SetSubscriptionButton(view: View, pm: InfoFlowPurchasePm) {
        // A YEARLY selection gets the save-and-continue text, filled with the item's savings, on
        // an orange background. Any other period gets the plain continue text and the selector
        // background.
        pm.itemSelectedExp2 bindTo {
            if (it.subscriptionPeriod == SubscriptionPeriod.YEARLY) {
                view.findViewById<MaterialButton>(R.id.saveButton).text = resourceHelper.getString(
                    R.string.paywall_button_save_and_continue,
                    it.savings
                )
                view.findViewById<MaterialButton>(R.id.saveButton)
                    .setBackgroundColor(ContextCompat.getColor(view.context, R.color.orange))
            } else {
                view.findViewById<MaterialButton>(R.id.saveButton).text =
                    resourceHelper.getString(R.string.paywall_button_continue)
                view.findViewById<MaterialButton>(R.id.saveButton).setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.contained_button_background_selector
                    )
                )
            }

            // The formatter is obtained for the selected item's own currency, so each price is
            // formatted in its own currency.
            val price = it.price.let(
                PriceFormatter.obtainWith(it.currency)::format
            )

            // The period's string resource id comes from the SubscriptionPeriod value itself.
            val period = resourceHelper.getString(it.subscriptionPeriod.period)

            view.findViewById<MaterialTextView>(R.id.autorenewTextExperiment2).text = resourceHelper.getString(
                R.string.paywall_plan_auto_renews_for,
                price,
                period
            )
        }
        // Set once at bind time and independent of the current selection. It only signals the
        // click; the model must already hold the chosen item.
        view.findViewById<MaterialButton>(R.id.saveButton).setOnClickListener {
            Unit passTo pm.continueButtonClickExp2
        }
    }

    /**
     * Each of these helpers looks up IDs under the root view passed in, and shows exactly one of
     * the three screen containers.
     */
    private fun View.setListVisibleExp2() {
        findViewById<View>(R.id.screen_paywall_experiment_1).visibility = View.GONE
        findViewById<View>(R.id.screen_paywall_experiment_2).visibility = View.VISIBLE
        findViewById<View>(R.id.screen_mainflow_purchase).visibility = View.GONE
    }

    private fun View.setListVisibleExp1() {
        findViewById<View>(R.id.screen_paywall_experiment_1).visibility = View.VISIBLE
        findViewById<View>(R.id.screen_paywall_experiment_2).visibility = View.GONE
        findViewById<View>(R.id.screen_mainflow_purchase).visibility = View.GONE
    }

    /**
     * Base also hides the balance row and the advantages header, and shows the plain header and
     * the no-commitment text. The test-group helpers leave these four views in whatever state they
     * already had.
     */
    private fun View.setListVisibleExpBase() {
        findViewById<View>(R.id.screen_paywall_experiment_1).visibility = View.GONE
        findViewById<View>(R.id.screen_paywall_experiment_2).visibility = View.GONE
        findViewById<View>(R.id.screen_mainflow_purchase).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.itemConfirmationBalance).visibility = View.GONE
        findViewById<Group>(R.id.group_subscriptionHeaderAdvantages).visibility = View.GONE
        findViewById<Group>(R.id.group_subscriptionHeader).visibility = View.VISIBLE
        findViewById<MaterialTextView>(R.id.noCommitmentText).visibility = View.VISIBLE
    }

}
