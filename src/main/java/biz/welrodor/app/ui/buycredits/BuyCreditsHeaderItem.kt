/*
 * A marker with no fields that places the header row in the list.
 */
package biz.welrodor.app.ui.buycredits

import biz.welrodor.app.ui.common.ListItem

class BuyCreditsHeaderItem : ListItem
