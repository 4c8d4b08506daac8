package biz.welrodor.feature.syrilix.internal.domain.usecase

import fax.InboundFaxId
import kotlinx.coroutines.flow.FlowCollector
import app.daldara.DaldaRa
import app.daldara.DaldaRaState
import result.FaxLoadResult
import util.requireData

/**
 * Adapts each load result of one fax into an DaldaRaState and forwards it to the upstream
 * collector, adding the matching contact and the local document location.
 */
internal class ObserveDaldaRaStateFlow(
    private val upstreamFlow: FlowCollector<DaldaRaState>,
    private val dependencies: DaldaRaUseCaseDependencies,
    private val faxId: InboundFaxId,
) : FlowCollector<FaxLoadResult<DaldaRa>> {

    override suspend fun emit(value: FaxLoadResult<DaldaRa>) {
        // Throws when the result carries no data, so only loaded results get past here.
        val daldaRa = value.requireData()
        // A fax without a phone number gets a null contact and no contact lookup.
        val contact = daldaRa.phone
            ?.let { dependencies.systemContactPort.getContactByNumber(it) }
        val localDocumentUri = dependencies.documentUriGateway.getLocalDocumentUri(faxId.id)
        upstreamFlow.emit(DaldaRaState(value, contact, localDocumentUri))
    }
}
