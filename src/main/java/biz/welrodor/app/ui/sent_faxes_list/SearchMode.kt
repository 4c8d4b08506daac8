/*
 * Two constants recording whether search is opened or closed.
 */
package biz.welrodor.app.ui.sent_faxes_list

enum class SearchMode { SEARCH_OPENED, SEARCH_CLOSED }
