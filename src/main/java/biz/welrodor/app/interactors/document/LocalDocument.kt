/*
 * Document subtype that passes the shared fields up to Document and adds binarizedPages, a string
 * list that is empty unless given.
 */
package biz.welrodor.app.interactors.document

class LocalDocument (
    id: Int? = null,
    pagesCount: Int? = null,
    previewUrls: List<String> = emptyList(),
    status: DocumentStatus = DocumentStatus.UNKNOWN,
    throwable: Throwable? = null,
    val binarizedPages: List<String> = emptyList(),
    sizeInBytes: Long
) : Document(id, pagesCount, previewUrls, status, throwable, sizeInBytes) {
}
