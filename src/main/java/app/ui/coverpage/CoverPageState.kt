/*
 * Holds the cover page screen's nullable sender, contacts, fax and message texts, plus flags for
 * clear buttons and fax field visibility.
 */
package app.ui.coverpage

data class CoverPageState(
    val sender: String?,
    val senderClearButtonVisible: Boolean,
    val contacts: String?,
    val contactsClearButtonVisible: Boolean,
    val fax: String?,
    val faxFieldVisible: Boolean,
    val faxClearButtonVisible: Boolean,
    val message: String?
)
