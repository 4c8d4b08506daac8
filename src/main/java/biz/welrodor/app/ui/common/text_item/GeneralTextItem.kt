/*
 * List item that carries only a string resource id, shown as plain text.
 */
package biz.welrodor.app.ui.common.text_item

import biz.welrodor.app.ui.common.ListItem

class GeneralTextItem(val textId: Int) : ListItem
