/*
 * A date picker that exchanges dates as hyphen-separated text. setOldDate parses a year-month-day
 * string to set the picker's position, and getCurDate reads that position back with a one-based
 * month. BirthdaySelectView calls both around its dialog.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garberex.appcompat.picker.COUIDatePicker;
import com.platform.usercenter.tools.time.TimeInfoHelper;

import java.util.Calendar;
import java.util.regex.Pattern;

public class DateChangeView extends COUIDatePicker {

    /**
     * Accepts digits and hyphens only, up to 32 characters, including the empty string; it checks
     * characters, not the layout of the fields.
     */
    public static final Pattern DATE_FORMAT_PATTERN = Pattern.compile("^[0-9\\-]{0,32}$");


    public DateChangeView(Context context) {
        super(context);
    }

    public DateChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCurDate() {
        String m = String.valueOf(getMonth());
        if (!TextUtils.isEmpty(m)) {
            m.length();
        }
        String d = String.valueOf(getDay());
        if (!TextUtils.isEmpty(d)) {
            d.length();
        }
        // Month and day are not zero-padded, so the result can look like year-5-3.
        return getYear() + "-" + m + "-" + d;
    }

    public int getDay() {
        return this.getDayOfMonth();
    }

    @Override
    public int getMonth() {
        // Turns the base picker's zero-based month into the one-based month that getCurDate writes
        // out.
        return super.getMonth() + 1;
    }


    public void setOldDate(String date) {
        // TimeInfoHelper parses the text with the pattern yyyy-MM-dd, and the resulting time is
        // split back into calendar fields; updateDate takes a zero-based month, which
        // Calendar.MONTH already is.
        if (!TextUtils.isEmpty(date) && DATE_FORMAT_PATTERN.matcher(date).find()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeInfoHelper.date2Mills(date, "yyyy-MM-dd"));
            updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            // 1990/08/15
            updateDate(1990, 7, 15);
        }
    }


}
