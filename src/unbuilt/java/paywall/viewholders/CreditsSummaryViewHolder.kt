/*
 * Fills a credits summary row from a PromoItem, after casting the generic binding and item to
 * their concrete types. It shows the promo's credits, balance, page count and rate as numbers with
 * plural-aware labels. The balance pair always gets the error text appearances, and the rate line
 * shows the promo icon on its left.
 */
package paywall.viewholders

import androidx.viewbinding.ViewBinding
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.app.view_utils.text.textAppearance
import biz.welrodor.feature.billing.databinding.CreditsSummaryBinding
import biz.welrodor.feature.billing.internal.presentation.PromoItem
import biz.welrodor.stylekit.R as StyleKitResources

internal class CreditsSummaryViewHolder(
    binding: ViewBinding,
) : BaseAdapterDelegate.BindingViewHolder(binding) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: Any) {
        val viewBinding = binding as CreditsSummaryBinding
        val promoItem = item as PromoItem
        val promo = promoItem.promo

        val resources = itemView.context.resources

        viewBinding.creditsValue.text = promo.credits.toString()
        // getQuantityText chooses the plural form from promo.credits, so 1 and 5 credits can get
        // different label wording; the number itself goes into creditsValue separately.
        viewBinding.creditsText.text = resources.getQuantityText(StyleKitResources.plurals.confirmation_credits, promo.credits)

        val freeCredits = promo.balance
        viewBinding.balanceText.text = freeCredits.toString()
        viewBinding.balanceCreditsText.text = resources.getQuantityText(StyleKitResources.plurals.confirmation_credits, freeCredits)

        viewBinding.balanceText.textAppearance(StyleKitResources.style.CreditsValue_Error)
        viewBinding.balanceCreditsText.textAppearance(StyleKitResources.style.CreditsLabel_Error)

        // promo.pages is passed twice: first to pick the plural form, then as the format argument,
        // so 3 pages fills the placeholder with 3.
        viewBinding.pagesText.text = resources.getQuantityString(
            StyleKitResources.plurals.confirmation_pages_count,
            promo.pages,
            promo.pages,
        )

        viewBinding.rateText.text = resources.getQuantityString(
            StyleKitResources.plurals.confirmation_rate,
            promo.rate,
            promo.rate,
        )
        // Zero for top, right and bottom leaves those sides without a drawable.
        viewBinding.rateText.setCompoundDrawablesWithIntrinsicBounds(promo.icon, 0, 0, 0)
    }
}
