/*
 * Calls openSupport on NavigationPort at each collection and then emits Truthy(null); with no
 * catch, a throwing openSupport propagates to the collector and nothing is emitted.
 */
package biz.welrodor.feature.info.internal.domain.usecase.account

import biz.welrodor.feature.info.internal.domain.port.NavigationPort
import kotlinx.coroutines.flow.flow

internal class OpenSupportUseCase(
    private val navigationPort: NavigationPort
) {
    operator fun invoke() = flow {
        navigationPort.openSupport()
        val result = Truthy(null)
        emit(result)
    }
}
