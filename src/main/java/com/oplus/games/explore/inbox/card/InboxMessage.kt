package com.oplus.games.explore.inbox.card

/**
 * One inbox message as the message holders show it: the sender's official number, its time, the
 * unread count and read [status] (1 read), the sender and text bodies, or the detail [content].
 */
class InboxMessage(
    val officialNum: Long,
    val time: Long,
    val redCount: Int = 0,
    val type: Int = 0,
    val userBody: Any? = null,
    val textBody: Any? = null,
    val content: Any? = null,
) {
    private var status = 0

    fun setStatus(status: Int) {
        this.status = status
    }
}
