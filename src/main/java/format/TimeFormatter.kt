package format

import android.content.Context
import android.text.format.DateUtils

/** Times of posts, replies and messages (ms since the epoch) as the user reads them. */
object TimeFormatter {

    /** "Just now", "5 minutes ago", "Yesterday", then the date. */
    fun format(time: Long, context: Context): String {
        val now = System.currentTimeMillis()
        if (now - time in 0 until DateUtils.MINUTE_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(time, now, 0L).toString()
        }
        return if (now - time < DateUtils.WEEK_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
        } else {
            formatAbsolute(time, context)
        }
    }

    fun formatTime(time: Long, context: Context): String = format(time, context)

    fun formatElapsed(time: Long, context: Context): String = format(time, context)

    fun formatPublished(time: Long, context: Context): String = format(time, context)

    fun formatEdited(time: Long, context: Context): String = format(time, context)

    /** The date (and the time of day within this year). */
    fun formatAbsolute(time: Long, context: Context): String =
        DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR)
}
