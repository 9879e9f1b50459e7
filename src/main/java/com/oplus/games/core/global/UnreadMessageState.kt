package com.oplus.games.core.global

import androidx.lifecycle.MutableLiveData

/** Whether the inbox holds anything unread: the main screen shows its red dot while it does. */
object UnreadMessageState {
    val hasUnread = MutableLiveData(false)
}
