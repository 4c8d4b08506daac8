/*
 * Recognizes incoming share intents carrying an image, PDF or Word document and passes the shared
 * stream Uri to a callback. It also forwards document Uri strings to the ShareGateway.
 */
package biz.welrodor.app.system

import android.content.Intent
import android.net.Uri

import biz.welrodor.app.gateway.ShareGateway

class ShareHelper constructor(private val shareGateway: ShareGateway) {

    companion object {
        const val IMAGE_MIME_TYPE = "image/"

        const val PDF_MIME_TYPE = "application/pdf"

        const val DOC_MIME_TYPE = "application/msword"

        const val DOCX_MIME_TYPE =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    }

    /**
     * Returns true only for ACTION_SEND with an accepted MIME type and a non-null EXTRA_STREAM. In
     * every other case the callback is not invoked and false is returned.
     */
    fun handleShareIntent(intent: Intent, onShareUri: ((Uri) -> Unit)): Boolean {
        val action = intent.action
        val type = intent.type
        if (Intent.ACTION_SEND == action && type != null) {
            // IMAGE_MIME_TYPE is only a prefix, so "image/png" and "image/jpeg" both match.
            if (type.startsWith(IMAGE_MIME_TYPE) ||
                type.startsWith(PDF_MIME_TYPE) ||
                type.startsWith(DOC_MIME_TYPE) ||
                type.startsWith(DOCX_MIME_TYPE)) {
                val imageUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                if (imageUri != null) {
                    onShareUri.invoke(imageUri)
                    return true
                }
            }
        }
        return false
    }

    fun addDocument(documentUriString: String) {
        return shareGateway.addDocument(documentUriString)
    }

}
