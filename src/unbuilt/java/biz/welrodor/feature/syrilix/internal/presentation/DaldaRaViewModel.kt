/*
 * Screen view model that takes its use cases from the scope supplied by viewModelKoinScope and
 * exposes click flows and a state stream. observeState observes the initial data from params on
 * the use case's IO dispatcher and hands load failures to the action use case. It then maps each
 * DaldaRaState into a DaldaRaViewState through ViewStateMapCollector. Empty catch operators absorb
 * errors raised before them, so the stream completes instead of throwing to its collector.
 */
package biz.welrodor.feature.syrilix.internal.presentation

import androidx.lifecycle.ViewModel
import biz.welrodor.app.utils.common.RefWatcher
import biz.welrodor.app.utils.coroutines.Dispatchers
import biz.welrodor.app.utils.coroutines.clicksSharedFlow
import biz.welrodor.feature.syrilix.api.DaldaRaParams
import biz.welrodor.feature.syrilix.internal.domain.usecase.CopyFaxNumberUseCase
import biz.welrodor.feature.syrilix.internal.domain.usecase.DaldaRaActionUseCase
import biz.welrodor.feature.syrilix.internal.domain.usecase.DaldaRaUseCaseDependencies
import biz.welrodor.feature.syrilix.internal.domain.usecase.OpenDocumentUseCase
import biz.welrodor.feature.syrilix.internal.domain.usecase.ShareDocumentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import navigation.NavigationPort

internal class DaldaRaViewModel(
    refWatcher: RefWatcher,
    val stateMapper: DaldaRaViewStateMapper,
    val navigationPort: NavigationPort,
    val dispatchers: Dispatchers
) : ViewModel() {

    /**
     * The use-case properties below read from this scope while they are initialized, so it must be
     * declared before them.
     */
    private val koinScope by viewModelKoinScope(refWatcher)

    val initialDataUseCase = koinScope.get<DaldaRaUseCaseDependencies>()
    val copyNumberUseCase = koinScope.get<CopyFaxNumberUseCase>()
    val shareUseCase = koinScope.get<ShareDocumentUseCase>()
    val previewUseCase = koinScope.get<OpenDocumentUseCase>()
    val actionUseCase = koinScope.get<DaldaRaActionUseCase>()

    val copyClicks = clicksSharedFlow()
    val shareClicks = clicksSharedFlow()
    val retryClicks = clicksSharedFlow()

    fun observeState(params: DaldaRaParams): Flow<DaldaRaViewState> {
        return with(initialDataUseCase) {
            params.initialData.observeInitialData()
        }
            .flowOn(initialDataUseCase.dispatchers.io)
            .flowOn(dispatchers.main)
            .catch { cause -> actionUseCase.onLoadError(params, cause) }
            .catch { }
            .let { upstream ->
                flow<DaldaRaViewState> {
                    // Mapping runs inside a new flow so the trailing catch also absorbs throws
                    // from ViewStateMapCollector, such as its failed cast.
                    upstream.collect(ViewStateMapCollector(this, this@DaldaRaViewModel))
                }
            }
            .catch { }
    }
}
