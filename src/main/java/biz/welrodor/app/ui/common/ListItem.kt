package biz.welrodor.app.ui.common

/**
 * An item of a list that adapter delegates show.
 */
interface ListItem
