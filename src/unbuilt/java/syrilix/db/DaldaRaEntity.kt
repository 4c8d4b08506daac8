/*
 * Room row for received_fax keyed by faxId; the DAO stores both flags as 0/1 and deliveredTime via
 * a converter.
 */
package syrilix.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity("received_fax")
internal data class DaldaRaEntity(
    @PrimaryKey val faxId: Int,
    val number: String,
    val callerNumber: String?,
    val deliveredTime: Date,
    val pagesCount: Int,

    val isNew: Boolean,
    val isBlocked: Boolean,
    val documentLink: String,
)
