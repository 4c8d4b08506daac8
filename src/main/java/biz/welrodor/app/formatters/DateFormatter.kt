/*
 * Turns a Date into display text, with the format picked by a Rule and the locale supplied by
 * ResourceHelper. The calendars and formatters are built once when the instance is created, so
 * "today", "yesterday" and the current week all refer to that moment, not to when format is
 * called. format switches on the rule: SENT_FAX_CARD puts a today or yesterday label before the
 * time, SENT_FAX_LIST gets shorter the more recent the date is, and all other rules use the rule's
 * DateFormat directly. Several calendars are mutated on each call, so one instance should not be
 * shared across threads.
 */
package biz.welrodor.app.formatters

import biz.welrodor.app.R
import biz.welrodor.app.system.ResourceHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Instances are created only through obtainWith.
 */
class DateFormatter private constructor(
    private val rule: Rule,
    private val resourceHelper: ResourceHelper,
) {

    companion object {
        private const val DATE_AND_TIME_DIVIDER = ", "
        private const val EMPTY_STRING = ""

        @JvmStatic
        fun obtainWith(rule: Rule, resourceHelper: ResourceHelper): DateFormatter {
            return DateFormatter(rule, resourceHelper)
        }
    }

    /**
     * Each constant builds its own DateFormat for a locale. RECEIPT and COVER_PAGE add the time
     * and a UTC offset through the X pattern letter, while SENT_FAX_CARD uses the locale's short
     * date style.
     */
    enum class Rule {

        SENT_FAX_CARD {
            override fun setup(locale: Locale): DateFormat =
                DateFormat.getDateInstance(DateFormat.SHORT, locale)
        },

        RECEIPT {
            override fun setup(locale: Locale): DateFormat =
                SimpleDateFormat("MM/dd/yyyy h:mm a '(UTC'X)", locale)
        },

        RECEIPT_STAMP {
            override fun setup(locale: Locale): DateFormat =
                SimpleDateFormat("MM/dd/yyyy", locale)
        },

        SENT_FAX_LIST {
            override fun setup(locale: Locale): DateFormat =
                SimpleDateFormat("MM/dd/yyyy", locale)
        },

        COVER_PAGE {
            override fun setup(locale: Locale): DateFormat =
                SimpleDateFormat("MM/dd/yyyy h:mm a '(UTC'X)", locale)
        };

        abstract fun setup(locale: Locale): DateFormat

    }

    private val timeZone: TimeZone = TimeZone.getDefault()
    private val today: Calendar = Calendar.getInstance(timeZone, resourceHelper.locale)
    /**
     * Its time is replaced by the target date inside format, so this first-day setup has no
     * lasting effect.
     */
    private val currDateCalendar: Calendar = Calendar.getInstance(resourceHelper.locale).apply {
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    }
    /**
     * The first day of the current week in the locale, keeping the current time of day;
     * isCurrentWeek compares against it.
     */
    private val startWeekDateCalendar: Calendar = Calendar.getInstance(resourceHelper.locale).apply {
        set(Calendar.DAY_OF_WEEK, currDateCalendar.firstDayOfWeek)
    }
    private val todayFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, resourceHelper.locale)
    private val startWeekFormatter = SimpleDateFormat("EEEE", resourceHelper.locale)
    private val targetDateCalendar = Calendar.getInstance(resourceHelper.locale)
    /**
     * The day before the moment of construction, used only to compare year and day of year.
     */
    private val yesterday: Calendar = Calendar.getInstance(timeZone, resourceHelper.locale).apply { add(Calendar.DAY_OF_YEAR, -1) }
    /**
     * If the rule's format cannot be built, this is null, and any branch that depends on it
     * returns null.
     */
    private val dateFormat: DateFormat? = try {
        rule.setup(resourceHelper.locale)
    } catch (e: Exception) {
        null
    }

    /**
     * True only when the date's weekday is not earlier than the week's first day and the date is
     * not before the start instant.
     */
    private fun isCurrentWeek(calendar: Calendar): Boolean = (calendar.get(Calendar.DAY_OF_WEEK) >= startWeekDateCalendar.get(Calendar.DAY_OF_WEEK)
            && calendar.time >= startWeekDateCalendar.time)

    private fun isToday(calendar: Calendar): Boolean =
        calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

    /**
     * Returns the localized today or yesterday label, or an empty string for any other day; it
     * reuses targetDateCalendar on every call.
     */
    private fun todayOrYesterday(date: Date): String {

        targetDateCalendar.time = date

        return when {
            today.get(Calendar.YEAR) == targetDateCalendar.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == targetDateCalendar.get(Calendar.DAY_OF_YEAR) ->
                resourceHelper.getString(R.string.today)

            yesterday.get(Calendar.YEAR) == targetDateCalendar.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == targetDateCalendar.get(Calendar.DAY_OF_YEAR) ->
                resourceHelper.getString(R.string.yesterday)

            else -> EMPTY_STRING
        }
    }

    private fun todayOrYesterdayFormat(date: Date): String {
        return StringBuilder().run {
            // An empty label falls back to the rule's date format, then the locale's short time is
            // added, for example the yesterday label followed by ", 2:05 PM".
            append(todayOrYesterday(date).takeIf { it.isNotEmpty() } ?: dateFormat?.format(date))
            append(DATE_AND_TIME_DIVIDER)
            append(todayFormatter.format(date))
            toString()
        }
    }

    fun format(date: Date): String? {

        return when (rule) {

            Rule.SENT_FAX_CARD -> todayOrYesterdayFormat(date)

            // For today only the time is shown, for a later day in the current week the full
            // weekday name, and for anything older MM/dd/yyyy.
            Rule.SENT_FAX_LIST -> {

                currDateCalendar.time = date

                when {

                    isToday(currDateCalendar) -> {
                        todayFormatter.format(date)
                    }

                    isCurrentWeek(currDateCalendar) -> {
                        startWeekFormatter.format(date)
                    }

                    else -> {
                        dateFormat?.format(date)
                    }
                }
            }

            else -> {
                // Formatting errors in the remaining rules are turned into null rather than
                // thrown.
                try {
                    dateFormat?.format(date)
                } catch (e: Exception) {
                    null
                }
            }
        }

    }

}
