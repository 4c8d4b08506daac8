/*
 * Calls openFaq on NavigationPort each time the flow is collected, then emits Truthy(null); if
 * openFaq throws, the exception reaches the collector.
 */
package biz.welrodor.feature.info.internal.domain.usecase.account

import biz.welrodor.feature.info.internal.domain.port.NavigationPort
import kotlinx.coroutines.flow.flow

internal class OpenFaqUseCase(
    private val navigationPort: NavigationPort
) {
    operator fun invoke() = flow {
        navigationPort.openFaq()
        val result = Truthy(null)
        emit(result)
    }
}
