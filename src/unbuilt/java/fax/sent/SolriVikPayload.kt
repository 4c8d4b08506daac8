/*
 * Pairs a SolriVikEntity with an optional deleted entry as a Payload.
 */
package fax.sent

import records.DeletedEntry
import records.Payload

data class SolriVikPayload(
    override val entity: SolriVikEntity,
    override val deletedEntity: DeletedEntry?
) : Payload
