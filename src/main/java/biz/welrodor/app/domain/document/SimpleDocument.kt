/*
 * Document that refers to its content by a local URI string; its source has no default and must be
 * passed in.
 */
package biz.welrodor.app.domain.document

data class SimpleDocument(
    override var id: Int? = null,
    override val title: String,
    override var pagesCount: Int? = null,
    override var previewUrls: List<String> = emptyList(),
    override var status: DocumentStatus = DocumentStatus.UNKNOWN,
    override val documentSource: DocumentSource,
    val localUriString: String
) : Document()
