package biz.welrodor.app.ui.buycredits

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.Screen
import kotlinx.android.synthetic.main.screen_buy_credits.view.*
import org.koin.standalone.get

/**
 * Screen for buying credits; the list shows a balance row, a header and one row per credits pack,
 * fed from the presentation model's items stream.
 */
class BuyCreditsScreen : Screen<BuyCreditsPm>() {

    private val confirmationAdapter = BaseListDelegationAdapter<ListItem>(
            BuyCreditsBalanceAdapterDelegate(),
            BuyCreditsHeaderAdapterDelegate(),
            BuyCreditsAdapterDelegate {
                // A pack click is forwarded to the presentation model rather than handled here.
                passTo(it, presentationModel.buyCreditsClicks.consumer)
            })

    override val screenLayout = R.layout.screen_buy_credits

    override fun providePresentationModel(): BuyCreditsPm = get()

    override fun onInitView(view: View, savedViewState: Bundle?) {
        with(view.toolbar) {
            setTitle(R.string.buy_credits_title)
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener {
                passTo(presentationModel.backAction.consumer)
            }
        }

        with(view.buyCreditsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Fixed size lets RecyclerView skip relayout when only the item contents change.
            setHasFixedSize(true)
            adapter = confirmationAdapter
        }
    }

    override fun onBindPresentationModel(view: View, pm: BuyCreditsPm) = with(pm) {
        bindTo(items.observable) {
            // Each emission replaces the whole item list in the adapter.
            confirmationAdapter.changeItems(it)
        }
    }
}
