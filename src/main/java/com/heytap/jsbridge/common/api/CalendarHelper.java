/*
 * Adds a calendar event in one of two ways: it writes the event directly through the calendar
 * content provider, or it opens the system insert screen prefilled with the same data. The direct
 * path builds the event row, picks a target calendar, inserts the event, and then inserts a
 * reminder row linked to the new event id. Both paths turn the model's frequency code into an
 * RRULE string through RecurrenceRule. An unknown code produces a one-off event.
 */
package com.heytap.jsbridge.common.api;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * 判断权限，并调起日历选择器或直接添加日历
 *
 */
public class CalendarHelper {

    /**
     * 添加日程
     *
     * @param context 上下文对象
     * @param event   事件数据
     * @return 是否已直接写入日历
     */
    public static boolean addCalendarEvent(Context context, CalendarEventModel event) {
        // Returns true only when the row was written here. Without both permissions (reading finds
        // the calendar to write to), the system editor opens and false is returned even if it
        // launched, so the caller cannot tell whether the user saved.
        if (hasPermission(context, Manifest.permission.WRITE_CALENDAR)
                && hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            // insertCalendarEvent reports every failure as -1, including the case where no
            // writable calendar exists, so this comparison turns any failure into false and does
            // not fall back to the editor.
            return insertCalendarEvent(context, event) != -1;
        } else {
            // 无权限时调起系统日历添加页面
            startCalendarIntent(context, event);
            return false;
        }
    }

    /**
     * 通过Calendar CalendarContract接口插入日历
     *
     * @param context 上下文对象
     * @param event   事件数据
     * @return 返回新插入事件的id，失败返回-1
     */
    private static long insertCalendarEvent(Context context, CalendarEventModel event) {
        // Any exception is caught and becomes -1, for example a provider error, a null URI from
        // insert, or a non-numeric last path segment.
        try {
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Events.DTSTART, event.startTime);
            value.put(CalendarContract.Events.TITLE, event.title);
            value.put(CalendarContract.Events.DESCRIPTION, event.description);
            value.put(CalendarContract.Events.EVENT_LOCATION, event.location);
            // The calendar provider expects DURATION for recurring events and DTEND for one-off
            // events, so exactly one of the two is put.
            String rrule = RecurrenceRule.toRrule(event.frequency);
            if (rrule != null) {
                value.put(CalendarContract.Events.RRULE, rrule);
                // Start and end are epoch milliseconds, and integer division drops the sub-second
                // part. For example, start 0 and end 3600500 give "P3600S".
                value.put(CalendarContract.Events.DURATION, "P" + ((event.endTime - event.startTime) / 1000) + "S");
            } else {
                value.put(CalendarContract.Events.DTEND, event.endTime);
            }
            // The event goes to a visible calendar the user can write to, the primary one first;
            // with none, the cursor is empty and -1 is returned.
            try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ? AND " + CalendarContract.Calendars.VISIBLE + " = ?",
                    new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR), "1"},
                    CalendarContract.Calendars.IS_PRIMARY + " DESC")) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return -1;
                }
                // Only _ID is projected, so column 0 is the calendar id, and the first row is
                // taken after ordering by IS_PRIMARY descending.
                value.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
            }
            // Inserts into the events table require a time zone, so the device's default zone id
            // is stored with the millisecond start time.
            value.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri calendarUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, value);
            // The new row's URI ends in its id, so ".../events/42" gives 42.
            long calenderEventId = Long.parseLong(calendarUri.getLastPathSegment());

            ContentValues values = new ContentValues();
            // The reminder is inserted after the event because it needs the event id. The result
            // of this insert is not checked, and the event id is returned either way.
            values.put(CalendarContract.Reminders.MINUTES, event.reminderMinutes);
            values.put(CalendarContract.Reminders.EVENT_ID, calenderEventId);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            return calenderEventId;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the editor. If startActivity
     * throws, for example when no app handles ACTION_INSERT, the method returns false.
     */
    private static boolean startCalendarIntent(Context context, CalendarEventModel event) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.Events.TITLE, event.title);
            intent.putExtra(CalendarContract.Events.DESCRIPTION, event.description);
            String rrule = RecurrenceRule.toRrule(event.frequency);
            if (rrule != null) {
                intent.putExtra(CalendarContract.Events.RRULE, rrule);
            }
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.location);
            // On this path begin and end go in as the editor's extras rather than as
            // DTSTART/DTEND, and reminderMinutes is not passed.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startTime);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endTime);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否有目标权限
     *
     * @param context    上下文对象
     * @param permission 需要判断的权限
     * @return 是否有 permission 权限
     */
    private static boolean hasPermission(Context context, String permission) {
        // Checks the runtime grant for the calling app.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Maps the codes 1 to 4 to bare RFC 5545 FREQ values. There is no interval, count or end date,
     * so a mapped event repeats with no end.
     */
    public static class RecurrenceRule {
        // 每天
        public static final int DAILY_FREQ = 1;
        // 每周
        public static final int WEEKLY_FREQ = 2;
        // 每月
        public static final int MONTHLY_FREQ = 3;
        // 每年
        public static final int YEARLY_FREQ = 4;
        // 循环每天
        public static final String DAILY_RRULE = "FREQ=DAILY";
        // 循环每周
        public static final String WEEKLY_RRULE = "FREQ=WEEKLY";
        // 循环每月
        public static final String MONTHLY_RRULE = "FREQ=MONTHLY";
        // 循环每年
        public static final String YEARLY_RRULE = "FREQ=YEARLY";

        public static String toRrule(int frequency) {
            switch (frequency) {
                case DAILY_FREQ:
                    return DAILY_RRULE;
                case WEEKLY_FREQ:
                    return WEEKLY_RRULE;
                case MONTHLY_FREQ:
                    return MONTHLY_RRULE;
                case YEARLY_FREQ:
                    return YEARLY_RRULE;
                default:
                    // Every other code, including 0, gives null, which both callers treat as "no
                    // recurrence".
                    return null;
            }
        }
    }

}
