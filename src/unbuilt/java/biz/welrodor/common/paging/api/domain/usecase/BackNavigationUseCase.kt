/*
 * Handles a back press. While search mode is active, it only switches the holder back to normal
 * mode; otherwise the press goes to the navigation port.
 */
package biz.welrodor.common.paging.api.domain.usecase

import biz.welrodor.common.paging.api.domain.entity.FaxSearchMode
import biz.welrodor.common.paging.internal.data.PagingStateHolder
import ports.NavigationPort

class BackNavigationUseCase(
    private val navigationPort: NavigationPort,
    private val searchGateway: PagingStateHolder,
) {

    fun handleBack() {
        if (searchGateway.searchModeState.value == FaxSearchMode.Search) {
            searchGateway.searchModeState.value = FaxSearchMode.Normal
        } else {
            navigationPort.onBack()
        }
    }

}
