/*
 * Row in received_fax_local_preview tying a uri to a fax by faxId; id stays null until the
 * database assigns it.
 */
package syrilix.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import common.FaxFile

@Entity(
    tableName = "received_fax_local_preview",
)
internal data class LocalPreviewEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo("faxId")
    val faxId: Int,
    @ColumnInfo("uri")
    val uri: String,
) : FaxFile()
