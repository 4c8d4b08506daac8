/*
 * Adapter delegate for rows that react to taps, where the single viewType integer decides both
 * which item class it accepts and which view holder it builds. The click callback given at
 * construction is handed to every holder it creates. isForViewType and onCreateViewHolder switch
 * on the same constants, so they must change together.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.billing.internal.presentation.PlanItem
import biz.welrodor.feature.debugpanel.internal.domain.PrefItem
import billingholders.ClickableViewHolder
import billingholders.PlanViewHolder

private const val VIEW_TYPE_PREF = 0
private const val VIEW_TYPE_SUBSCRIPTION_PLAN = 1

/**
 * ClickableDelegate handles views with click capabilities
 */
class ClickableDelegate(
    private val onClickListener: (Any?) -> Unit,
    private val viewType: Int
) : BaseAdapterDelegate() {

    /**
     * With viewType 0 only PrefItem matches, and with 1 only PlanItem; any other viewType matches
     * no item.
     */
    override fun isForViewType(item: Any): Boolean {
        return when (viewType) {
            VIEW_TYPE_PREF -> item is PrefItem
            VIEW_TYPE_SUBSCRIPTION_PLAN -> item is PlanItem
            else -> false
        }
    }

    /**
     * An unknown viewType still yields a generic ClickableViewHolder here, even though
     * isForViewType accepts no item for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PREF -> PrefItemViewHolder(parent, onClickListener)
            VIEW_TYPE_SUBSCRIPTION_PLAN -> PlanViewHolder(parent, onClickListener)
            else -> ClickableViewHolder(parent, onClickListener)
        }
    }

}
