package biz.welrodor.app.domain.usecase.presentation.create

import biz.welrodor.app.gateway.DocumentsGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Tells the new fax screen to scroll down to the send button whenever a document is added.
 */
class ScrollToSendButtonUseCase(private val documentsGateway: DocumentsGateway) {

    /**
     * Consecutive sizes are paired, so sizes 0,1,1,0 give one scroll. Removing or reordering
     * documents gives none.
     */
    operator fun invoke(): Flow<Unit> = documentsGateway.documents
        .map { it.size }
        .buffer(2, 1)
        .filter { it.size == 2 && it[1] > it[0] }
        .map { }
        .asFlow()
}
