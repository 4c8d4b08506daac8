/*
 * Common shape shared by document data classes; each subclass supplies the abstract properties.
 */
package biz.welrodor.app.domain.document

abstract class Document {
    abstract var id: Int?

    abstract val title: String

    abstract var pagesCount: Int?

    abstract var previewUrls: List<String>

    abstract var status: DocumentStatus

    abstract val documentSource: DocumentSource

    /**
     * Declared outside the data-class constructors, so equals, hashCode and copy ignore it, and a
     * copy starts with it null.
     */
    var throwable: Throwable? = null
}
