/*
 * Shows a credit-purchase list under a toolbar, forwarding back-navigation and pack clicks to the
 * presentation model and redrawing the list whenever the model emits new items. The model is
 * resolved through Koin, views are set up in onInitView, and the item stream is bound afterwards
 * in onBindPresentationModel.
 */
package biz.welrodor.app.ui.buycredits

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.Screen
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.standalone.get

class BuyCreditsScreen : Screen<BuyCreditsPm>() {

    /**
     * One adapter mixes balance, header and pack rows, and each pack-row click value is pushed
     * into buyCreditsClicks.
     */
    private val confirmationAdapter = BaseListDelegationAdapter<ListItem>(
            BuyCreditsBalanceAdapterDelegate(),
            BuyCreditsHeaderAdapterDelegate(),
            BuyCreditsAdapterDelegate {
                it passTo presentationModel.buyCreditsClicks
            })

    override val screenLayout = R.layout.screen_buy_credits

    override fun providePresentationModel(): BuyCreditsPm = get()

    override fun onInitView(view: View, savedViewState: Bundle?) {
        with(view.findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(R.string.buy_credits_title)
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener {
                // The model decides how to go back, and the screen only signals the press.
                Unit passTo presentationModel.backAction
            }
        }

        with(view.findViewById<RecyclerView>(R.id.buyCreditsRecyclerView)) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = confirmationAdapter
        }
    }

    override fun onBindPresentationModel(view: View, pm: BuyCreditsPm) = with(pm) {
        // Each emitted list replaces the adapter's whole contents, and nothing is kept from the
        // previous list.
        items bindTo {
            confirmationAdapter.changeItems(it)
        }
    }
}
