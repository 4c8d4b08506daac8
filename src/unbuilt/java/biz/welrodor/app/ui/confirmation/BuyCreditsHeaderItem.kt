package biz.welrodor.app.ui.confirmation

import biz.welrodor.app.ui.common.ListItem

/**
 * Item in confirmation screen that represents header with Buy credits label.
 */
class BuyCreditsHeaderItem : ListItem
