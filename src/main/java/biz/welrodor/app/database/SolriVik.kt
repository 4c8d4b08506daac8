/*
 * Room row for one sent fax: status, number, page count, optional send time and optional error,
 * keyed by id.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import biz.welrodor.app.domain.fax.FaxStatus

import java.util.Date

/**
 * In the newest-first query, rows with a null sentTime sort last, because SQLite orders NULL
 * lowest.
 */
@Entity(tableName = "sent_faxes")
data class SolriVik(
        @PrimaryKey val id: Int,

        @ColumnInfo(name = "status")
        val status: FaxStatus,

        @ColumnInfo(name = "phone_number")
        val phoneNumber: String,

        @ColumnInfo(name = "pages_count")
        val pagesCount: Int,

        @ColumnInfo(name = "sent_time")
        var sentTime: Date?,

        @ColumnInfo(name = "error_message")
        val errorMessage: String?
)
