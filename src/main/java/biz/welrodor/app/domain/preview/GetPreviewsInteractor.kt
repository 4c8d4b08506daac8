/*
 * Flattens each document's preview URLs into one new list, in document order and then in each
 * document's own URL order; empty input gives an empty list.
 */
package biz.welrodor.app.domain.preview

import biz.welrodor.app.domain.document.Document

import java.util.ArrayList

class GetPreviewsInteractor {

    fun execute(documents: List<Document>): ArrayList<String> {
        val previews = ArrayList<String>()
        documents.forEach { previews.addAll(it.previewUrls) }
        return previews
    }
}
