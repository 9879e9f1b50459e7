/*
 * Static helpers over the default time zone and locale. Day starts come from a Calendar set to
 * midnight. Durations in milliseconds become minutes (truncated) or hours (rounded to one
 * decimal). The formatters build play-time texts from two string resources, so callers pick hours
 * or minutes and the resource supplies the unit. Many public methods are pass-throughs to a single
 * implementation.
 */
package com.oplus.games.mygames.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.oplus.games.mygames.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Day boundaries, unit conversions and the texts of play-time figures. */
public final class DateUtils2 {
    /**
     * Fixed lengths in milliseconds; DAY assumes a 24-hour day.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils2() {
    }

    /** Today at the given hour, minute, second and millisecond. */
    public static long getTimeOfDay(int hour, int minute, int second, int millis) {
        // Starts from now and overwrites only the time fields, so the date stays today in the
        // default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar.getTimeInMillis();
    }

    public static long getTodayStartTime() {
        return getTimeOfDay(0, 0, 0, 0);
    }

    public static long getDayStartTime() {
        return getTodayStartTime();
    }

    /** The start of the day that lies the given number of days before today. */
    public static long getDayStartTime(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayStartTime());
        // DAY_OF_YEAR arithmetic rolls across month and year ends, so one day ago on January 1
        // gives December 31's midnight; a negative count moves forward.
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return calendar.getTimeInMillis();
    }

    public static long daysAgo(int days) {
        return getDayStartTime(days);
    }

    public static boolean isToday(long time) {
        long start = getTodayStartTime();
        // Half-open interval, so tomorrow's midnight is not today.
        return time >= start && time < start + DAY;
    }

    public static boolean isTwentyFourHourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /** Hours to one decimal place; 0 below six minutes. */
    public static float toHours(long millis) {
        // For example, 90 minutes gives 1.5. Two minutes give 0.033, which rounds to 0, while four
        // minutes give 0.067, which rounds to 0.1.
        return roundHours(millis / (float) HOUR);
    }

    public static int toMinutes(long millis) {
        return (int) (millis / MINUTE);
    }

    public static float toDisplayHours(long millis) {
        return toHours(millis);
    }

    public static float roundHours(float hours) {
        // Scales by ten, rounds half up, then scales back, so 1.25 becomes 12.5, then 13, then
        // 1.3.
        return Math.round(hours * 10) / 10f;
    }

    public static float convertTotalHours(float hours) {
        return roundHours(hours);
    }

    /** The mean of the given durations, 0 for none. */
    public static float average(List<Long> times) {
        if (times == null || times.isEmpty()) {
            return 0f;
        }
        long sum = 0;
        for (Long time : times) {
            // A null entry adds 0 but still counts in the divisor, so [60000, null, 120000]
            // averages to 60000.
            sum += time == null ? 0 : time;
        }
        return sum / (float) times.size();
    }

    public static String format(String pattern, long time) {
        // A new formatter on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(String pattern, long time) {
        return format(pattern, time);
    }

    public static String formatTime(long time) {
        return format("HH:mm:ss", time);
    }

    public static String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatDate(long time) {
        return format("MM/dd", time);
    }

    private static String number(float value) {
        // Whole values drop the ".0", so 2.0 becomes "2", while 1.5 stays "1.5".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public static String formatHours(Context context, float hours) {
        return context.getString(R.string.data_report_played_hours, number(hours));
    }

    public static String formatMinutes(Context context, int minutes) {
        return context.getString(R.string.data_report_played_minutes, String.valueOf(minutes));
    }

    public static String formatHoursText(Context context, float hours) {
        return formatHours(context, hours);
    }

    public static String formatMinutesText(Context context, int minutes) {
        return formatMinutes(context, minutes);
    }

    public static String formatHoursLabel(Context context, float hours) {
        return formatHours(context, hours);
    }

    public static String formatMinutesLabel(Context context, int minutes) {
        return formatMinutes(context, minutes);
    }

    /** Whole hours and the minutes left over, e.g. "1h 5min"; minutes alone under an hour. */
    public static String formatDuration(Context context, long millis) {
        // For example, 3,900,000 ms gives 1 hour, and the remainder of 300,000 ms gives 5 minutes.
        long hours = millis / HOUR;
        int minutes = toMinutes(millis % HOUR);
        if (hours == 0) {
            return formatMinutes(context, minutes);
        }
        // The long hour count widens to float, so number prints it without a decimal.
        String text = formatHours(context, hours);
        return minutes == 0 ? text : text + " " + formatMinutes(context, minutes);
    }

    public static String formatDurationText(Context context, long millis) {
        return formatDuration(context, millis);
    }

    /** Hours to one decimal place from an hour on, minutes below. */
    public static String formatDurationShort(Context context, long millis) {
        // Fifty-nine minutes print as minutes; 90 minutes print as hours, 1.5.
        return millis >= HOUR ? formatHours(context, toDisplayHours(millis)) : formatMinutes(context, toMinutes(millis));
    }

    public static String formatAverageTime(Context context, float averageMillis) {
        // Drops the fractional milliseconds of the average before splitting it into hours and
        // minutes.
        return formatDuration(context, (long) averageMillis);
    }

    /** When the game was last played: the time for today, else the date; empty if never. */
    public static String formatLastTimeUsed(Context context, long time) {
        if (time <= 0) {
            return "";
        }
        if (isToday(time)) {
            // Follows the system's 12- or 24-hour setting for today's times.
            return format(isTwentyFourHourFormat(context) ? "HH:mm" : "h:mm a", time);
        }
        return formatDate(time);
    }
}
