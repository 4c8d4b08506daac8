/*
 * Bundles the contact port, the document and fax gateways and the coroutine dispatchers into one
 * constructor argument for the DaldaRa use cases.
 */
package biz.welrodor.feature.syrilix.internal.domain.usecase

import biz.welrodor.app.utils.coroutines.Dispatchers
import gateway.DocumentUriGateway
import gateway.InboundFaxGateway
import port.SystemContactPort

internal class DaldaRaUseCaseDependencies(
    val daldaRaGateway: InboundFaxGateway,
    val documentUriGateway: DocumentUriGateway,
    val systemContactPort: SystemContactPort,
    val dispatchers: Dispatchers,
)
