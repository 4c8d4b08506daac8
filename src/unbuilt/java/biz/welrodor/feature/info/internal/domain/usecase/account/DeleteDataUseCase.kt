/*
 * Exposes account and document deletion through AccountDataPort as single-value cold flows; each
 * port call runs only when a caller collects, and again on every collection.
 */
package biz.welrodor.feature.info.internal.domain.usecase.account

import biz.welrodor.app.utils.coroutines.Dispatchers
import biz.welrodor.feature.info.internal.domain.port.AccountDataPort
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class DeleteDataUseCase(
    private val accountDataPort: AccountDataPort,
    private val dispatchers: Dispatchers
) {
    /**
     * The first flowOn moves only the port call onto dispatchers.IO, while catch runs on
     * dispatchers.main and emits Falsy(null) in place of the result if that call throws.
     */
    fun deleteAccount() = flow {
        val result = accountDataPort.deleteAccount()
        emit(result)
    }.flowOn(dispatchers.IO).catch {
        val result = Falsy(null)
        emit(result)
    }.flowOn(dispatchers.main)

    fun deleteDocuments() = flow {
        val result = accountDataPort.deleteDocuments()
        emit(result)
    }.flowOn(dispatchers.IO).catch {
        val result = Falsy(null)
        emit(result)
    }.flowOn(dispatchers.main)
}
