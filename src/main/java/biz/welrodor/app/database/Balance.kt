/*
 * Room row holding one integer balance per account; accountId as primary key allows at most one
 * row each.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "balance")
data class Balance(

    @PrimaryKey
    val accountId: String,

    @ColumnInfo(name = "balance")
    val value: Int
)
