/*
 * Maps a document index to the index of that document's first preview in the flat list
 * GetPreviewsInteractor builds, by summing the preview counts of the documents before it.
 */
package biz.welrodor.app.domain.preview

import biz.welrodor.app.domain.document.Document

class GetDocumentPositionInPreviewInteractor {

    fun execute(documents: List<Document>, position: Int): Int {
        var index = 0
        var accumulatedPreviewsCount = 0

        for (document in documents) {
            // For example, preview counts 2, 3 and 1 with position 2 return 5; a negative or
            // out-of-range position returns the total count.
            if (index++ == position) {
                return accumulatedPreviewsCount
            }
            accumulatedPreviewsCount += document.previewUrls.size
        }
        return accumulatedPreviewsCount
    }
}
