/*
 * Tests a document source, giving true for any source except DocumentSource.CAMERA, the exact
 * negation of AddDocumentIsCamera.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.domain.document.DocumentSource

internal data object AddDocumentNotCamera : (DocumentSource) -> Boolean {
    override fun invoke(source: DocumentSource) = source != DocumentSource.CAMERA
}
