package biz.welrodor.app.ui.confirmation

import biz.welrodor.app.ui.common.ListItem

/**
 * Item in confirmation screen that represents button to confirm send.
 */
class ConfirmationSendItem : ListItem
