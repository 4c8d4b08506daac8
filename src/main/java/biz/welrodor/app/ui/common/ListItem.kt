package biz.welrodor.app.ui.common

/**
 * An item of a list that adapter delegates show: each delegate picks the items of its own kind.
 */
interface ListItem
