/*
 * Pairs a response with deleted entities, exposing the given LinkedHashMap through a read-only Map
 * type.
 */
package lanrero.state

import biz.welrodor.feature.lanrero.internal.data.api.LanreRoResponse

internal class LanreRoState(
    val response: LanreRoResponse,
    deletedEntities: LinkedHashMap<*, *>
) {
    val deletedEntities: Map<*, *> = deletedEntities
}
