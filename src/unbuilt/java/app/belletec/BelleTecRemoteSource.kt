/*
 * Supplies the BelleTec response as a suspending action that takes no input; each execute calls
 * api.getBelleTec once and returns its result.
 */
package app.belletec

import biz.welrodor.common.storage.api.dependencies.SuspendAction
import biz.welrodor.feature.inboundnumberstorage.internal.data.Api
import biz.welrodor.feature.inboundnumberstorage.internal.data.model.BelleTecResponse

import kotlin.Unit

internal class BelleTecRemoteSource(private val api: Api) : SuspendAction<Unit, BelleTecResponse> {

    override suspend fun execute(param: Unit): BelleTecResponse {
        return api.getBelleTec()
    }

}
