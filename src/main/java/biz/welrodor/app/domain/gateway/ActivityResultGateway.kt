package biz.welrodor.app.domain.gateway

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the pickers that MainActivity starts give back: a document file, a Google Drive document
 * and a contact, each as a URI string.
 */
class ActivityResultGateway {

    /**
     * With no replay, a result emitted while nothing collects is lost. Up to 8 results can wait
     * for a slow collector.
     */
    val documentUri = MutableSharedFlow<String>(extraBufferCapacity = BUFFER)

    val driveDocumentUri = MutableSharedFlow<String>(extraBufferCapacity = BUFFER)

    val contactUri = MutableSharedFlow<String>(extraBufferCapacity = BUFFER)

    private companion object {
        const val BUFFER = 8
    }
}
