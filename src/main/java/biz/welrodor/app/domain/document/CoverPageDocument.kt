/*
 * Data-class Document built from a CoverPage; its source defaults to COVER_PAGE, and its id, page
 * count, previews and status can change after creation.
 */
package biz.welrodor.app.domain.document

import biz.welrodor.app.domain.cover.CoverPage

data class CoverPageDocument(
    override var id: Int? = null,
    override val title: String,
    override var pagesCount: Int? = null,
    override var previewUrls: List<String> = emptyList(),
    override var status: DocumentStatus = DocumentStatus.UNKNOWN,
    override val documentSource: DocumentSource = DocumentSource.COVER_PAGE,
    val coverPage: CoverPage
) : Document()
