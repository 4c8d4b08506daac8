package biz.welrodor.app.ui.confirmation

import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.ui.common.ListItem

/**
 * Item in confirmation screen that represents balance of user,
 * his total fax cost and page cost.
 */
class ConfirmationBalanceItem(
        val pagesCount: Int,
        val ratePerPage: Int,
        val totalPrice: Int,
        val country: Country,
        val balance: Int,
        val titleResId: Int = 0
) : ListItem
