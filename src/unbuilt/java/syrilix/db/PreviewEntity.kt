/*
 * Row in received_fax_preview tying a uri to a fax by faxId.
 */
package syrilix.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import common.FaxFile

@Entity(
    tableName = "received_fax_preview",
)
internal data class PreviewEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo("faxId")
    val faxId: Int,
    @ColumnInfo("uri")
    val uri: String,
) : FaxFile() {

    /**
     * With id null, or 0 through nullif, the insert gets a new autoincrement id instead of
     * replacing a row.
     */
    constructor(
        faxId: Int,
        uri: String,
    ) : this(
        uri = uri,
        faxId = faxId,
        id = null,
    )
}
