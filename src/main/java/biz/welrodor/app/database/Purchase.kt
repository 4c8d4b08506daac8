/*
 * Room row in the purchases table, keyed by token, recording the package, the product and a
 * consumed flag.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Raw queries must read productId from the column named status.
 */
@Entity(tableName = "purchases")
data class Purchase(
        @PrimaryKey val token: String,
        @ColumnInfo(name = "package") val packageName: String,
        @ColumnInfo(name = "status") val productId: String,
        @ColumnInfo(name = "consumed") val consumed: Boolean
)
