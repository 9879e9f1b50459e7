package com.platform.usercenter.tools.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Dates as text. */
public final class TimeInfoHelper {
    private TimeInfoHelper() {
    }

    /** The time of a date written in the pattern; now when it can't be read. */
    public static long date2Mills(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }
}
