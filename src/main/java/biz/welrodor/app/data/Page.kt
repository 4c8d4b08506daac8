/*
 * One page of a document: its url, name and DocumentSource.
 */
package biz.welrodor.app.data

data class Page(
        val url: String,
        val documentName: String,
        val source: DocumentSource
)
