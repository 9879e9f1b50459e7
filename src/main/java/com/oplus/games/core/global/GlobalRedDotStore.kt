package com.oplus.games.core.global

import com.nearme.common.util.AppUtil

/**
 * The inbox's red dots: whether replies, answers and notifications came in since the user last
 * read each kind (read times are kept per user), as the inbox red-dot check finds them. Any of the
 * three turns on [UnreadMessageState].
 */
object GlobalRedDotStore {

    private const val PREF_NAME = "global_red_dot"

    private var hasNewReply = false
    private var hasNewQa = false
    private var hasNewNotification = false

    private fun prefs() = AppUtil.getAppContext().getSharedPreferences(PREF_NAME, 0)

    fun getReplyReadTime(userId: String?): Long = prefs().getLong("reply_$userId", 0L)

    fun getQaReadTime(userId: String?): Long = prefs().getLong("qa_$userId", 0L)

    fun getNotificationReadTime(userId: String?): Long = prefs().getLong("notification_$userId", 0L)

    /** The inbox has shown the notifications up to [time] (the newest one's): their dot goes off. */
    fun setNotificationReadTime(userId: String?, time: Long) {
        prefs().edit().putLong("notification_$userId", time).apply()
        setHasNewNotification(false)
    }

    fun setHasNewReply(value: Boolean) {
        hasNewReply = value
        publish()
    }

    fun setHasNewQa(value: Boolean) {
        hasNewQa = value
        publish()
    }

    fun setHasNewNotification(value: Boolean) {
        hasNewNotification = value
        publish()
    }

    private fun publish() {
        UnreadMessageState.hasUnread.postValue(hasNewReply || hasNewQa || hasNewNotification)
    }
}
