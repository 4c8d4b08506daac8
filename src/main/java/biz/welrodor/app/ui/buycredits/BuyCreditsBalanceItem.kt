/*
 * Carries the credit balance that the row displays and uses as its plural count.
 */
package biz.welrodor.app.ui.buycredits

import biz.welrodor.app.ui.common.ListItem

class BuyCreditsBalanceItem(val balance: Int) : ListItem
