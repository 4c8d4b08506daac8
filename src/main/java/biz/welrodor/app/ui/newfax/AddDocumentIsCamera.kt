/*
 * Tests a document source, giving true only for DocumentSource.CAMERA.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.domain.document.DocumentSource

internal data object AddDocumentIsCamera : (DocumentSource) -> Boolean {
    override fun invoke(source: DocumentSource) = source == DocumentSource.CAMERA
}
