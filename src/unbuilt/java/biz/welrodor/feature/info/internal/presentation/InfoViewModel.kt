/*
 * Gathers the info screen's use cases, its navigation and subscription ports, and its state
 * mapper. The collector classes read all of these through their view model reference. Clicks are
 * pushed into Unit shared flows, and navigation and state events into event shared flows. State
 * events are the input to the observe-state use case. observeState returns a cold flow, so nothing
 * runs until it is collected. Each collect call collects the use-case flow again through a new
 * StateMapCollector.
 */
package biz.welrodor.feature.info.internal.presentation

import androidx.lifecycle.ViewModel
import biz.welrodor.app.utils.coroutines.clicksSharedFlow
import biz.welrodor.app.utils.coroutines.eventSharedFlow
import biz.welrodor.feature.info.internal.domain.usecase.CopyNumberToClipboardUseCase
import biz.welrodor.feature.info.internal.domain.usecase.ObserveStateUseCase
import biz.welrodor.feature.info.internal.domain.usecase.account.DeleteDataUseCase
import biz.welrodor.feature.info.internal.domain.usecase.account.GetSavedEmailUseCase
import biz.welrodor.feature.info.internal.domain.usecase.account.OpenFaqUseCase
import biz.welrodor.feature.info.internal.domain.usecase.account.OpenSupportUseCase
import biz.welrodor.feature.info.internal.domain.usecase.account.SendAccountDataUseCase
import ports.NavigationPort
import ports.SubscriptionPort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

internal class InfoViewModel(
    val observeStateUseCase: ObserveStateUseCase,
    val navigationPort: NavigationPort,
    val getSavedEmailUseCase: GetSavedEmailUseCase,
    val deleteDataUseCase: DeleteDataUseCase,
    val sendAccountDataUseCase: SendAccountDataUseCase,
    val openSupportUseCase: OpenSupportUseCase,
    val openFaqUseCase: OpenFaqUseCase,
    val copyNumberToClipboardUseCase: CopyNumberToClipboardUseCase,
    val stateMapper: InfoStateMapper,
    val subscriptionPort: SubscriptionPort
) : ViewModel() {
    /**
     * Click flows carry bare Unit signals with no payload. Their buffering and replay behaviour
     * comes from clicksSharedFlow.
     */
    val copyNumberClicks: MutableSharedFlow<Unit> = clicksSharedFlow()
    val openSupportClicks: MutableSharedFlow<Unit> = clicksSharedFlow()
    val openFaqClicks: MutableSharedFlow<Unit> = clicksSharedFlow()
    val deleteDataClicks: MutableSharedFlow<Unit> = clicksSharedFlow()
    val sendDataClicks: MutableSharedFlow<Unit> = clicksSharedFlow()
    val emailDialogClicks: MutableSharedFlow<Unit> = clicksSharedFlow()
    val navigationEvents: MutableSharedFlow<model.NavigationEvent> = eventSharedFlow()
    /**
     * Handed to observeStateUseCase in observeState, so events emitted here are the input from
     * which the domain state stream is built.
     */
    val stateEvents: MutableSharedFlow<model.StateEvent> = eventSharedFlow()

    /**
     * Builds the flow once per call, but no upstream work starts until a caller collects the
     * returned flow.
     */
    fun observeState(): Flow<InfoViewState> {
        val upstream = observeStateUseCase(stateEvents).onEach { }
        // Maps every domain state to its view state through StateMapCollector.
        return object : Flow<InfoViewState> {
            /**
             * Runs in the collector's coroutine and suspends until the upstream flow completes or
             * fails. The StateMapCollector keeps the downstream collector and this view model so
             * that it can reach stateMapper for each item.
             */
            override suspend fun collect(collector: FlowCollector<InfoViewState>) {
                upstream.collect(StateMapCollector(collector, this@InfoViewModel))
            }
        }
    }
}
