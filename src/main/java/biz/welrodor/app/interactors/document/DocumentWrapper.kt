package biz.welrodor.app.interactors.document

import biz.welrodor.app.domain.document.DocumentSource

/**
 * A document of the fax being made: the local file it was added from and what the server made of
 * it. It reads as one domain Document, so the preview interactors take it.
 */
class DocumentWrapper<T : Document>(
    val localUriString: String,
    override val documentSource: DocumentSource,
    val isCoverPage: Boolean,
    private val document: T
) : biz.welrodor.app.domain.document.Document() {

    /**
     * Always holds just the wrapped document.
     */
    val documents: List<T> = listOf(document)

    override val title: String = localUriString.substringAfterLast('/')

    override var id: Int?
        get() = document.id
        set(value) { document.id = value }

    override var pagesCount: Int?
        get() = document.pagesCount
        set(value) { document.pagesCount = value }

    override var previewUrls: List<String>
        get() = document.previewUrls
        set(value) { document.previewUrls = value }

    /**
     * The two DocumentStatus enums map by name, so they must share names, or valueOf throws
     * IllegalArgumentException.
     */
    override var status: biz.welrodor.app.domain.document.DocumentStatus
        get() = biz.welrodor.app.domain.document.DocumentStatus.valueOf(document.status.name)
        set(value) { document.status = DocumentStatus.valueOf(value.name) }

    fun isReady() = documents.all { it.status == DocumentStatus.PROCESSED_AND_PREVIEW_READY && it.throwable == null }

    /**
     * Null as soon as any page count is unknown, else the sum.
     */
    fun pagesCount(): Int? = documents.map { it.pagesCount ?: return null }.sum()
}
