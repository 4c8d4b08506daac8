/*
 * Turns a BelleTec response into a BelleTecState for the storage layer. validate picks the state
 * from the response through resolveEntity. convert hands the stored state back unchanged, because
 * the storage and domain forms are one type.
 */
package app.belletec

import biz.welrodor.common.storage.api.dependencies.StorageDependencies
import biz.welrodor.feature.inboundnumberstorage.internal.data.model.BelleTecResponse

import subscription.number.Active
import subscription.number.BelleTecState
import subscription.number.NoNumber
import subscription.number.OnHold

internal class BelleTecMapper : StorageDependencies.Mapper<BelleTecResponse, BelleTecState, BelleTecState> {

    /**
     * Identity mapping: the entity is already in the form callers receive.
     */
    override fun convert(entity: BelleTecState): BelleTecState {
        return entity
    }

    override fun validate(response: BelleTecResponse): BelleTecState {
        return resolveEntity(response)
    }

    companion object {

        // An active number wins over a number on hold; with neither there is no number.
        @JvmStatic
        fun resolveEntity(response: BelleTecResponse): BelleTecState {
            return response.number?.let {
                Active(it)
            } ?: response.numberOnHold?.let {
                OnHold(it.number, it.expirationDate)
            } ?: NoNumber
        }

    }

}
