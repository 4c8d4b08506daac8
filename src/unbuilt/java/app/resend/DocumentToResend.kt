/*
 * One document within a FaxToResend, with its source and its ordered pages.
 */
package app.resend

import biz.welrodor.domain.fax.DocumentSource

internal data class DocumentToResend(
    val fileName: String,
    val source: DocumentSource,
    val documentPages: List<DocumentPage>,
)
