package biz.welrodor.app.ab_lib.utils

/**
 * A span of time the experiments' remote config uses.
 */
enum class TimeValue(val hours: Long) {
    HOURS_3(3)
}

/**
 * HOURS_3 gives 3 * 60 * 60 = 10800 seconds.
 */
fun TimeValue.toSeconds(): Long = hours * 60 * 60
