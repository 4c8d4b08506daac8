/*
 * Pairs an InboxEntry with an optional DeletedEntry, and defines equality and hash over both.
 */
package fax.inbox

import fax.inbox.model.DeletedEntry
import fax.inbox.model.InboxPayload

class InboxItem(
    override val entity: InboxEntry,
    override val deletedEntity: DeletedEntry?
) : InboxPayload {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InboxItem) {
            return false
        }

        val item = other
        if (entity != item.entity) {
            return false
        }
        if (deletedEntity != item.deletedEntity) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = entity.hashCode()
        // A null deletedEntity adds 0, so the hash is then 31 times the entity's hash.
        result = 31 * result + (deletedEntity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The log output uses the label DaldaRaPayload.
        return "DaldaRaPayload(entity=" + entity + ", deletedEntity=" + deletedEntity + ")"
    }
}
