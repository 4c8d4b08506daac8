/*
 * Wraps a single WorkId, readable as a field or through getWorkId.
 */
package app.database

import model.WorkId

class WorkIdHolder(
    @JvmField val workId: WorkId
) {
    fun getWorkId(): WorkId {
        return workId
    }
}
