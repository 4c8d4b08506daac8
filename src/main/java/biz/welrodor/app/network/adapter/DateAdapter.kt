package biz.welrodor.app.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Moshi adapter for dates, which the server sends as UTC ISO 8601 strings such as
 * 2020-01-31T12:00:00Z.
 */
internal class DateAdapter {

    /**
     * A new formatter for each call, because SimpleDateFormat is not thread-safe.
     */
    private fun format() = SimpleDateFormat(PATTERN, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @FromJson
    fun fromJson(value: String): Date = format().parse(value)!!

    @ToJson
    fun toJson(value: Date): String = format().format(value)

    private companion object {
        // 'Z' is a literal, so offsets or fractions of a second make parse throw ParseException.
        const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}
