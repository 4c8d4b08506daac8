/*
 * Builds a cold flow that saves the fax document locally on the IO dispatcher, then opens the
 * stored local URI through navigation and emits one Unit.
 */
package biz.welrodor.feature.syrilix.internal.domain.usecase

import biz.welrodor.app.utils.coroutines.Dispatchers
import gateway.DocumentUriGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import port.NavigationPort

public class OpenDocumentUseCase(
    private val saveDocumentUseCase: SaveDocumentUseCase,
    private val documentUriGateway: DocumentUriGateway,
    private val navigationPort: NavigationPort,
    private val dispatchers: Dispatchers,
) {
    public operator fun invoke(faxId: Int): Flow<Unit> = flow {
        val uri = withContext(dispatchers.io) {
            saveDocumentUseCase(faxId)
            documentUriGateway.getLocalDocumentUri(faxId)
        }
        // A null URI, as when no document has ever been saved, skips navigation, but the Unit is
        // still emitted.
        if (uri != null) navigationPort.openDocument(uri)
        emit(Unit)
    }
}
