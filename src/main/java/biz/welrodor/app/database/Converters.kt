/*
 * Room type converters that store Date as epoch milliseconds and FaxStatus as a fixed integer
 * code, in both directions.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.TypeConverter
import biz.welrodor.app.domain.fax.FaxStatus
import java.util.Date

class Converters {

    /**
     * These are the stored codes, so changing a number breaks reading existing rows; 5 to 9 are
     * unused and FAULTED is stored as 10.
     */
    private val intToEnumMap = mapOf(
        0 to FaxStatus.UNKNOWN,
        1 to FaxStatus.READY_TO_SEND,
        2 to FaxStatus.REQUESTED_SENDING,
        3 to FaxStatus.SENDING,
        4 to FaxStatus.DELIVERED,
        10 to FaxStatus.FAULTED
    )

    private val enumToIntMap = intToEnumMap.entries.associate { (k, v) -> v to k }

    @TypeConverter
    fun toDate(value: Long?): Date? {
        return if (value != null) Date(value) else null
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromFaxStatus(status: FaxStatus): Int {
        // Any status or code outside the maps, such as a stored 7, throws rather than falling back
        // to a default.
        return enumToIntMap[status]
            ?: throw IllegalStateException("Fax status is not supported")
    }

    @TypeConverter
    fun toFaxStatus(value: Int): FaxStatus {
        return intToEnumMap[value]
            ?: throw IllegalStateException("Fax status is not supported")
    }
}
