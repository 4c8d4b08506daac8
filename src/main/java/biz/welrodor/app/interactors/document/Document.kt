/*
 * Base document model: id, page count, preview URLs, status and error can change, while
 * sizeInBytes is fixed.
 */
package biz.welrodor.app.interactors.document

open class Document (
    var id: Int? = null,
    var pagesCount: Int? = null,
    var previewUrls: List<String> = emptyList(),
    var status: DocumentStatus = DocumentStatus.UNKNOWN,
    var throwable: Throwable? = null,
    val sizeInBytes: Long
) {
}
