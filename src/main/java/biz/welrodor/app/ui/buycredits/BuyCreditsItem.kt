/*
 * Pairs a credit pack with a per-page rate for one purchasable row, and is open so it can be
 * subclassed.
 */
package biz.welrodor.app.ui.buycredits

import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.ui.common.ListItem

open class BuyCreditsItem(
        val creditsPack: CreditsPack,
        val ratePerPage: Int
) : ListItem
