package biz.welrodor.app.utils

import java.util.TimeZone

object TimeUtils {
    fun getActualUserTimeInSeconds(): Int {
        val tz = TimeZone.getDefault()
        // This is the current offset including daylight saving. UTC+3 gives 10800000 ms, which
        // becomes 10800.
        return (tz.getOffset(System.currentTimeMillis()) / 1000)
    }

    fun getCurrentUnixTime(): Long {
        return System.currentTimeMillis() / 1000
    }
}
