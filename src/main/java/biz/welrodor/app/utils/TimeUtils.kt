package biz.welrodor.app.utils

import java.util.TimeZone

object TimeUtils {
    fun getActualUserTimeInSeconds(): Int {
        val tz = TimeZone.getDefault()
        // This is the standard offset without daylight saving. UTC+3 gives 10800000 ms, which
        // becomes 10800.
        return (tz.rawOffset / 1000)
    }

    fun getCurrentUnixTime(): Long {
        return System.currentTimeMillis() / 1000
    }
}
