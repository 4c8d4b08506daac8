/*
 * Runnable that uses one time value in milliseconds for one of two jobs, chosen by kind. Kind 0
 * treats the owner as an EventDispatcher and sends analytics event 1010, carrying the time, to the
 * collector at owner.b.w0. Every other kind treats the owner as a date picker. It formats the time
 * as a date, leaving out the year when the year matches G_2.f(), puts the result into the picker's
 * format string and sets that as the error text.
 */
package player.events;

import android.os.Build;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvent;
import analytics.EventTime;

import app.dispatch.VersionUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateErrorTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final long timeMs;

    public DateErrorTask(Object owner, long timeMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timeMs = timeMs;
    }

        @Override
    public final void run() {
        long timeMs = this.timeMs;
        Object owner = this.owner;
        switch (this.kind) {
            case 0 -> {
                EventDispatcher dispatcher = ((EventDispatcher) owner);
                // getClass() throws NullPointerException on a null dispatcher before any event is
                // built.
                dispatcher.getClass();
                int version = VersionUtil.SDK_INT;
                AnalyticsCollector eventHandler = dispatcher.owner.b.w0;
                EventTime eventId = eventHandler.readingEventTime();
                eventHandler.sendEvent(eventId, 1010, new AnalyticsEvent(eventId, timeMs));
            }
            default -> {
                com.google.android.material.datepicker.e_2 picker = (com.google.android.material.datepicker.e_2) owner;
                picker.getClass(); 
                String string;
                Calendar today = com.google.android.material.datepicker.G_2.f();
                Calendar date = com.google.android.material.datepicker.G_2.g(null);
                date.setTimeInMillis(timeMs);
                // Field 1 of Calendar is YEAR, so this compares only the calendar years of the two
                // dates.
                if (today.get(1) == date.get(1)) {
                    Locale locale = Locale.getDefault();
                    // API 24 and later get a formatter from G_2.c with the month-day pattern MMMd.
                    // Older versions edit the default pattern from G_2.e instead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        string = com.google.android.material.datepicker.G_2.c(locale, "MMMd").format(new Date(timeMs));
                    } else {
                        SimpleDateFormat format = (SimpleDateFormat) com.google.android.material.datepicker.G_2.e(2, locale);
                        String pattern = format.toPattern();
                        int yearIndex = com.google.android.material.datepicker.G_2.b(1, 0, pattern, "yY");
                        // An index equal to the pattern length means no y or Y was found, and the
                        // pattern stays whole. Otherwise the stretch between the indices G_2.b
                        // returns around the year is replaced by one space and the pattern is
                        // trimmed.
                        if (yearIndex < pattern.length()) {
                            int dayIndex = com.google.android.material.datepicker.G_2.b(1, yearIndex, pattern, "EMd");
                            pattern = pattern.replace(pattern.substring(com.google.android.material.datepicker.G_2.b(-1, yearIndex, pattern,
                                    dayIndex < pattern.length() ? "EMd," : "EMd") + 1, dayIndex), " ").trim();
                        }
                        format.applyPattern(pattern);
                        string = format.format(new Date(timeMs));
                    }
                } else {
                    string = com.google.android.material.datepicker.h_2.a(timeMs);
                }
                // Char 160 is the no-break space, so the formatted date cannot wrap across lines
                // inside the error text.
                Object[] args = {string.replace(' ', (char) 160)};
                String message = String.format(picker.f, args);
                picker.b.setError(message);
                com.google.android.material.datepicker.B_2 holder = (com.google.android.material.datepicker.B_2) picker;
                holder.s.getError();
                holder.t.getClass();
                holder.n.a();
            }
        }
    }
}
