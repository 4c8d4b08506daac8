/*
 * Makes sure a fax document is stored locally. An intact saved copy is kept; otherwise the
 * document is downloaded from its remote URI and the new local URI is recorded. Failures are
 * logged and swallowed, so callers never see an error.
 */
package biz.welrodor.feature.syrilix.internal.domain.usecase

import biz.welrodor.app.logger.Logger
import biz.welrodor.app.logger.e
import biz.welrodor.app.utils.common.checkNotMainThread
import gateway.DocumentUriGateway
import port.InboundDocumentPort

public class SaveDocumentUseCase(
    private val inboundDocumentPort: InboundDocumentPort,
    private val documentUriGateway: DocumentUriGateway,
) {

    public suspend operator fun invoke(id: Int) {
        checkNotMainThread()

        // An already saved document that is still intact is kept as is.
        val uri = documentUriGateway.getLocalDocumentUri(id)
        if (uri != null &&
            inboundDocumentPort.isReceivedDocumentExists(uri) &&
            inboundDocumentPort.isReceivedDocumentNotCorrupted(uri)
        ) return

        // Without a remote URI there is nothing to download, so the call ends with nothing
        // changed.
        val remoteDocUri = documentUriGateway.getRemoteDocumentUri(id) ?: return
        // If saving throws, the earlier local URI, if any, stays recorded.
        val newUri = try {
            inboundDocumentPort.saveReceivedDocument(id, remoteDocUri)
        } catch (t: Exception) {
            Logger.e("DaldaRa", "Cannot save document", t)
            return
        }
        documentUriGateway.saveLocalDocumentUri(id, newUri)
    }
}
