package biz.welrodor.app.ui.common

/**
 * An entry of a screen's list; each adapter delegate picks the entries of its own type.
 */
interface ListItem
