package biz.welrodor.app.utils_legacy.data

import biz.welrodor.app.domain.document.DocumentSource

/**
 * A picture ready to be a page of the fax.
 */
class CroppedImage(val absolutePath: String, val documentSource: DocumentSource)
