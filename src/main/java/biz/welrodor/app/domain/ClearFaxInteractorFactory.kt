/*
 * Koin factory function that builds a ClearFaxInteractor from gateways looked up in the held
 * context.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.fax.ClearFaxInteractor
import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.gateway.FileGateway
import biz.welrodor.app.gateway.PhoneGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ClearFaxInteractorFactory(
    private val context: Context
) : (ParameterProvider) -> ClearFaxInteractor {

    override fun invoke(parameters: ParameterProvider): ClearFaxInteractor {
        // Parameters are unused, and the gateways are passed by position, so their order must
        // match the constructor's.
        return ClearFaxInteractor(
            context.get<FileGateway>(),
            context.get<DocumentsGateway>(),
            context.get<PhoneGateway>()
        )
    }

}
