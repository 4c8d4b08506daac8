/*
 * Sends the given email through AccountDataPort when collected and emits the port's result, or
 * Falsy(null) if sendData throws; with no flowOn, the call runs in the collector's context.
 */
package biz.welrodor.feature.info.internal.domain.usecase.account

import biz.welrodor.feature.info.internal.domain.port.AccountDataPort
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class SendAccountDataUseCase(
    private val accountDataPort: AccountDataPort
) {
    operator fun invoke(email: String) = flow {
        val result = accountDataPort.sendData(email)
        emit(result)
    }.catch {
        val result = Falsy(null)
        emit(result)
    }
}
