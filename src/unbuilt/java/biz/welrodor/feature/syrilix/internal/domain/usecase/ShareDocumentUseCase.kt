/*
 * Builds a cold flow like the open use case, but it hands the stored local URI to navigation for
 * sharing. The Unit is emitted even when no URI exists.
 */
package biz.welrodor.feature.syrilix.internal.domain.usecase

import biz.welrodor.app.utils.coroutines.Dispatchers
import gateway.DocumentUriGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import port.InboundDocumentPort
import port.NavigationPort

public class ShareDocumentUseCase(
    private val inboundDocumentPort: InboundDocumentPort,
    private val saveDocumentUseCase: SaveDocumentUseCase,
    private val documentUriGateway: DocumentUriGateway,
    private val navigationPort: NavigationPort,
    private val dispatchers: Dispatchers,
) {
    public operator fun invoke(faxId: Int): Flow<Unit> = flow {
        // The URI is read after the save, so a document downloaded during this call is the one
        // that gets shared.
        val uri = withContext(dispatchers.io) {
            saveDocumentUseCase(faxId)
            documentUriGateway.getLocalDocumentUri(faxId)
        }
        if (uri != null) navigationPort.shareDocument(uri)
        emit(Unit)
    }
}
