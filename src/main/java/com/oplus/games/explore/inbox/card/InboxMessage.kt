package com.oplus.games.explore.inbox.card

/**
 * One inbox message as the message holders show it: the sender's official number ([id]), its time,
 * the unread count and [readState] (1 read), the sender and text bodies, or the detail [content].
 * A tap (EditModeHolderWrapper) marks it read and opens the sender's messages, with [extra]'s
 * icon and title; [jumpType] 0 says the message is gone, 1 opens [jumpUrl] too.
 */
class InboxMessage(
    val officialNum: Long,
    val time: Long,
    val redCount: Int = 0,
    val type: Int = 0,
    val userBody: Any? = null,
    val textBody: Any? = null,
    val content: Any? = null,
    val jumpType: Int = -1,
    val jumpUrl: String? = null,
    val extra: Any? = null,
) {
    var readState = 0

    /** Picked in the inbox's edit mode. */
    var isSelected = false

    val id: Long get() = officialNum

    fun setStatus(status: Int) {
        readState = status
    }
}
