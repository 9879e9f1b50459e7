package com.oplus.games.usercenter.collect.thread.utils

/** One step of an elapsed-time text: it formats a time in its unit or hands it to the next step. */
interface TimeFormatStep {
    /** When the item was collected, for a step that prints the date itself. */
    var originCollectTime: Long

    fun format(time: Long): String
}
